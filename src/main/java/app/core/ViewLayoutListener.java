/*
 * Layout-change listener whose behaviour is chosen by kind. For any kind except 0, each layout
 * pass records the view's on-screen x coordinate and its window's visible display frame into the
 * LayoutTracker given as target.
 */
package app.core;

import android.view.View;

public final class ViewLayoutListener implements  View.OnLayoutChangeListener {

    public final Object target;

    public final int kind;

    public ViewLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                LayoutTracker tracker = (LayoutTracker) this.target;
                // getLocationOnScreen fills index 0 with x and index 1 with y, and only x is kept.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                tracker.screenX = location[0];
                view.getWindowVisibleDisplayFrame(tracker.visibleFrame);
                return;
        }
    }
}
