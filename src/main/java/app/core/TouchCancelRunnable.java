/*
 * A single Runnable type serves two PressHandler actions, chosen by the action code. Code 0 stops
 * the target view's parent from intercepting touches. Any other code cancels the pending press
 * and, when a long press applies, cancels the view's own touch handling and marks the long press
 * as handled.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {
    public final int action;
    public final PressHandler owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ViewParent parent = this.owner.targetView.getParent();
                // A view that is not attached has no parent, so the request is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                PressHandler pressHandler = this.owner;
                pressHandler.cancelPress();
                View view = this.owner.targetView;
                // Runs only when the view is enabled, is not long-clickable itself, and the
                // handler can long-press. In every other case only cancelPress has run.
                if (view.isEnabled() && !view.isLongClickable() && pressHandler.canLongPress()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Send ACTION_CANCEL so the view drops its own pending touch handling
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    // recycle returns the obtained event to the pool, so it must not be used after
                    // this.
                    obtain.recycle();
                    pressHandler.longPressHandled = true;
                    return;
                }
                return;
        }
    }

    public TouchCancelRunnable(PressHandler pressHandler, int i) {
        this.action = i;
        this.owner = pressHandler;
    }
}
