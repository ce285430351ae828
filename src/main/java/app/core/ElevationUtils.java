/*
 * Two helpers for Material shape drawables. The first turns an integer type code into a
 * corner-treatment object. The second keeps a drawable's stored parent elevation equal to the
 * summed elevation of the view's ancestors.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ElevationUtils {

    /**
     * Type 1 gives a CutCornerShape; 0 and any other value give a RoundedCornerShape.
     */
    public static CurveHandler createStrategy(int type) {
        if (type != 0) {
            return type != 1 ? new RoundedCornerShape() : new CutCornerShape();
        }
        return new RoundedCornerShape();
    }

    public static void updateElevation(View view, MaterialShapeDrawable elevatedShape) {
        if (!elevatedShape.isElevationOverlayEnabled()) {
            return;
        }
        float f = 0.0f;
        // The sum covers every View ancestor and stops at the first parent that is not a View;
        // parents at 2f and 4f give 6f. Drawables without elevation overlay are skipped above.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            f += ((View) parent).getElevation();
        }
        if (elevatedShape.getParentAbsoluteElevation() != f) {
            elevatedShape.setParentAbsoluteElevation(f);
        }
    }
}
