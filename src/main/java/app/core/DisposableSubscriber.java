package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscriber that asks for every item at once and can be disposed: dispose cancels its
 * subscription, and isDisposed tells whether that was done.
 */
public abstract class DisposableSubscriber implements Subscriber {
    public final AtomicReference<RequestControl> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(RequestControl control) {
        if (SubscriptionHelper.setOnce(subscription, control)) {
            control.request(Long.MAX_VALUE);
        }
    }

    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    public final void dispose() {
        SubscriptionHelper.cancelReference(subscription);
    }
}
