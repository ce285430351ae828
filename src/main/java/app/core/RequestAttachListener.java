package app.core;

import android.view.View;

import coil.request.ViewTargetRequestDelegate;
import coil.target.ImageViewTarget;

public final class RequestAttachListener implements View.OnAttachStateChangeListener {
    public Job2 job;
    public ViewTargetRequestDelegate delegate;
    public KindAwareFuture lifecycle;
    public boolean isAttached;

    @Override
    public final void onViewAttachedToWindow(View v) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        // With no delegate set, attach and detach events are ignored.
        if (viewTargetRequestDelegate == null) {
            return;
        }
        // Marks the view attached before restarting the request through the delegate.
        this.isAttached = true;
        viewTargetRequestDelegate.OoooOO0.restart(viewTargetRequestDelegate.o000oOoO);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        if (viewTargetRequestDelegate == null) {
            return;
        }
        // Cancels through the delegate, then publishes the image target when present, and the
        // delegate last.
        viewTargetRequestDelegate.OoooOo0.cancel(null);
        ImageViewTarget imageViewTarget = viewTargetRequestDelegate.OoooOOO;
        if (imageViewTarget != null) {
            viewTargetRequestDelegate.OoooOOo.publish(imageViewTarget);
        }
        viewTargetRequestDelegate.OoooOOo.publish(viewTargetRequestDelegate);
    }
}
