/*
 * Callback for bounds changes, given as margins and width or as rectangle edges.
 */
package app.core;

public interface BoundsCallback {
    void onBoundsChanged(int leftMargin, int width, int topMargin, boolean animate);

    void onRectChanged(int left, int top, int right, int bottom);
}
