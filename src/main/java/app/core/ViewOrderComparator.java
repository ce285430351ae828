package app.core;

import android.media.MediaCodec;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * kind picks the comparison: 0 orders buttons in a toggle group, and any other value ranks
 * candidates. target must match that kind, or the cast throws ClassCastException.
 */
public final class ViewOrderComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ViewOrderComparator(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                // Boolean compareTo puts false before true. Buttons with OoooooO false come first,
                // then unpressed before pressed, and the child index breaks any remaining tie.
                int compareTo = Boolean.valueOf(materialButton.OoooooO).compareTo(Boolean.valueOf(materialButton2.OoooooO));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
            default:
                Candidate candidate = (Candidate) obj;
                Candidate candidate2 = (Candidate) obj2;
                SortContext sortContext = (SortContext) this.target;
                sortContext.getClass();
                // rank: TargetType first, MediaCodec last, anything else in between
                Class cls = candidate.descriptor.type;
                int i = 1;
                int i2 = cls == MediaCodec.class ? 2 : cls == TargetType.class ? 0 : 1;
                Class cls2 = candidate2.descriptor.type;
                if (cls2 == MediaCodec.class) {
                    i = 2;
                } else if (cls2 == TargetType.class) {
                    i = 0;
                }
                // Ranks are 0 to 2, so the result stays within -2 to 2 and cannot overflow.
                // Candidates of equal rank compare as 0 and keep their input order under a stable
                // sort.
                return i2 - i;
        }
    }
}
