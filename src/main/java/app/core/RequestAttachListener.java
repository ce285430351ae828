/*
 * Ties an image request to its view's window attachment. Attaching restarts the delegate's initial
 * request through its image loader. Detaching cancels the delegate's job and publishes the target
 * and the delegate to the delegate's lifecycle. Both callbacks do nothing while delegate is null.
 */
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
        if (viewTargetRequestDelegate == null) {
            return;
        }
        this.isAttached = true;
        viewTargetRequestDelegate.imageLoader.restart(viewTargetRequestDelegate.initialRequest);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        if (viewTargetRequestDelegate == null) {
            return;
        }
        // The running job is cancelled before the objects are handed to the lifecycle.
        viewTargetRequestDelegate.job.cancel(null);
        ImageViewTarget imageViewTarget = viewTargetRequestDelegate.target;
        if (imageViewTarget != null) {
            viewTargetRequestDelegate.lifecycle.publish(imageViewTarget);
        }
        viewTargetRequestDelegate.lifecycle.publish(viewTargetRequestDelegate);
    }
}
