/*
 * Animates one entry, chosen by index, of a CornerShapeDrawable's cornerSizes array. getValue
 * reads that entry. setValue writes it, updates the attached MaterialButton's opticalCenterShift
 * to a density-scaled offset, and then redraws the drawable.
 */
package app.core;

import com.google.android.material.button.MaterialButton;

public final class CornerSizeProperty extends AnimatableFloatProperty {
    public final int index;

    public CornerSizeProperty(int index) {
        this.index = index;
    }

    @Override
    public float getValue(Stateful drawable) {
        CornerShapeDrawable shapeDrawable = (CornerShapeDrawable) drawable;
        float[] cornerSizes = shapeDrawable.cornerSizes;

        // With no array, reads give 0 and writes are ignored.
        if (cornerSizes == null) {
            return 0.0F;
        }
        return cornerSizes[index];
    }

    @Override
    public void setValue(Stateful drawable, float value) {
        CornerShapeDrawable shapeDrawable = (CornerShapeDrawable) drawable;
        float[] cornerSizes = shapeDrawable.cornerSizes;

        if (cornerSizes == null) {
            return;
        }
        // An unchanged value returns early, so no relayout or redraw happens.
        if (cornerSizes[index] == value) {
            return;
        }

        cornerSizes[index] = value;

        MultiTaskAdapter foreground = shapeDrawable.adapter;
        if (foreground != null) {
            // Truncated to int. Example: a density scale of 20 gives 2.2, which becomes 2.
            int px = (int) (shapeDrawable.getDensityScale() * 0.11F);
            MaterialButton view = (MaterialButton) foreground.target;
            // The button is relaid out and invalidated only when its shift actually changes.
            if (view.opticalCenterShift != px) {
                view.opticalCenterShift = px;
                view.updatePaddingsAndSizeForWidthAnimation();
                view.invalidate();
            }
        }

        shapeDrawable.invalidateSelf();
    }
}
