/*
 * Abstract callbacks for capturing, clamping and releasing a dragged View, with no-op defaults and
 * zero drag ranges for the optional hooks; create is a static helper that bridges a ResultConsumer
 * to a FutureAdapter.
 */
package app.core;

import android.view.View;

public abstract class ViewDragCallback {

    public static FutureAdapter create(ResultConsumer c) {
        // The token and the adapter refer to each other. value defaults to the consumer's class
        // and is replaced by a non-null attachCompleter return, while a thrown exception goes to
        // handleError on the adapter's delegate.
        CancellationToken cs = new CancellationToken();
        cs.handler = new ThrowingHandler9();
        FutureAdapter fd = new FutureAdapter(cs);
        cs.future = fd;
        cs.value = c.getClass();
        try {
            Object o = c.attachCompleter(cs);
            if (o != null) {
                cs.value = o;
            }
        } catch (Exception ex) {
            fd.delegate.handleError(ex);
        }
        return fd;
    }

    public abstract void onViewPositionChanged(View view, int i, int j);

    public void onEdgeDragStarted(int i, int j) {
    }

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public abstract boolean tryCaptureView(View view, int i);

    public void onViewCaptured(View view, int i) {

    }

    public abstract void onViewDragStateChanged(int i);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onViewDragStopped() {

    }
}
