package app.core;

import android.view.View;
import android.view.ViewParent;

public abstract class ElevationUtils {

    /**
     * Type 1 gives a StateHolder; 0 and any other value give a RoundedCornerStrategy.
     */
    public static CurveHandler createStrategy(int type) {
        if (type != 0) {
            return type != 1 ? new RoundedCornerStrategy() : new StateHolder();
        }
        return new RoundedCornerStrategy();
    }

    public static void updateElevation(View view, ElevatedShape elevatedShape) {
        ElevationState elevationOverlay = elevatedShape.shapeState.elevationOverlay;
        // Does nothing unless the shape has an enabled elevation overlay.
        if (elevationOverlay == null || !elevationOverlay.enabled) {
            return;
        }
        float f = 0.0f;
        // Sums the elevations of all View ancestors, stopping at the first parent that is not a
        // View.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            f += ((View) parent).getElevation();
        }
        ShapeState shapeState = elevatedShape.shapeState;
        // Refreshes the shape only when the total has changed.
        if (shapeState.elevation != f) {
            shapeState.elevation = f;
            elevatedShape.refreshShape();
        }
    }
}
