package app.core;

import android.graphics.Rect;

/** Where a view was last laid out: its x on screen and the window's visible frame. */
public class LayoutTracker {
    public int screenX;
    public final Rect visibleFrame = new Rect();
}
