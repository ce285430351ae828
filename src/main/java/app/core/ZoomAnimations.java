package app.core;

import android.view.animation.Animation;

/** The zoom-in and zoom-out animations of a notification's badge, shared by the rows that show one. */
public final class ZoomAnimations {
    public static Animation zoomIn;
    public static Animation zoomOut;

    private ZoomAnimations() {
    }
}
