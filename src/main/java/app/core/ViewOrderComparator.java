/*
 * Provides two sort orders behind one Comparator type, chosen by kind. Kind 0 orders
 * MaterialButtons inside their toggle group. Every other kind orders camera session output configs
 * by the class of their surface's container. target holds the context each order needs: the button
 * group or the surface sorter.
 */
package app.core;

import android.media.MediaCodec;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
    public final int kind;
    public final Object target;

    /**
     * target must match the branch that kind selects, or compare throws ClassCastException on
     * first use.
     */
    public ViewOrderComparator(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton materialButton2 = (MaterialButton) second;
                ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                // Boolean compareTo puts false before true. Unchecked buttons come first,
                // then unpressed before pressed, and the child index breaks any remaining tie.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        // Group position decides only when checked and pressed states both match,
                        // so two equal-state buttons keep their on-screen order.
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
            default:
                SessionConfig.OutputConfig candidate = (SessionConfig.OutputConfig) first;
                SessionConfig.OutputConfig candidate2 = (SessionConfig.OutputConfig) second;
                SurfaceSorter sortContext = (SurfaceSorter) this.target;
                sortContext.getClass();
                // rank: Preview first, MediaCodec last, anything else in between
                Class firstClass = candidate.getSurface().getContainerClass();
                int secondRank = 1;
                // Worked example: Preview against MediaCodec gives 0 - 2 = -2, so Preview sorts
                // first. Two containers of the same class give 0, and a stable sort leaves them as
                // they were.
                int firstRank = firstClass == MediaCodec.class ? 2 : firstClass == Preview.class ? 0 : 1;
                Class secondClass = candidate2.getSurface().getContainerClass();
                if (secondClass == MediaCodec.class) {
                    secondRank = 2;
                } else if (secondClass == Preview.class) {
                    secondRank = 0;
                }
                return firstRank - secondRank;
        }
    }
}
