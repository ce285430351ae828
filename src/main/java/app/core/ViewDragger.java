package app.core;

import androidx.customview.widget.ViewDragHelper;

/** The drag helper of the material behaviours' settle runnables: AndroidX's ViewDragHelper, whose settling it steps. */
public class ViewDragger {
    public final ViewDragHelper helper;

    public ViewDragger(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** Moves the released view one step towards its settle position; true while it is still settling. */
    public boolean isDragging() {
        return helper.continueSettling(true);
    }
}
