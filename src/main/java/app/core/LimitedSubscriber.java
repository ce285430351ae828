/*
 * Lets at most limit items pass from upstream to downstream, then cancels upstream and completes
 * downstream. It keeps the upstream subscription and hands itself to downstream as its
 * RequestControl. The inherited AtomicBoolean marks that the first request has been seen, and done
 * blocks signals after completion or error.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LimitedSubscriber extends AtomicBoolean implements Subscriber, RequestControl {
    public final Subscriber downstream;
    public final long limit;
    public long remaining;
    public Object subscription;

    public LimitedSubscriber(Subscriber n, long limit) {
        downstream = n;
        this.limit = limit;
        remaining = limit;
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // Only the first request can flip the flag, and if it asks for at least limit items,
            // upstream is asked for Long.MAX_VALUE, since onNext caps delivery anyway. With limit
            // 5, a first request of 10 becomes unbounded, while a later request of 10 passes
            // through unchanged.
            if (!get() && compareAndSet(false, true) && j >= limit) {
                ((RequestControl) this.subscription).request(Long.MAX_VALUE);
            } else {
                ((RequestControl) this.subscription).request(j);
            }
        }
    }

    @Override
    public final void cancel() {
        ((RequestControl) this.subscription).cancel();
    }

    @Override
    public final void onNext(Object t) {
        if (!this.done) {
            long j = this.remaining;

            // remaining drops before the check. With limit 2, the first item leaves 1, the second
            // leaves 0 and triggers cancel and complete, and any later item sees j at or below 0
            // and is dropped.
            remaining = j - 1;


            if (j > 0) {
                boolean z = remaining == 0;
                this.downstream.onNext(t);
                if (z) {
                    ((RequestControl) this.subscription).cancel();
                    onComplete();
                }
            }
        }
    }

    public boolean done;

    @Override
    public final void onSubscribe(RequestControl subscription) {
        Object requestControl = this.subscription;

        // A second subscription is cancelled and reported, and the first one is kept.
        if (requestControl != null) {
            subscription.cancel();
            CrashReporter.reportError(new IllegalStateException("Subscription already set!"));
            return;
        }
        this.subscription = subscription;
        long l = this.limit;
        Subscriber subscriber = this.downstream;
        // Limit 0 cancels upstream at once and completes downstream through an empty subscription
        // without ever exposing this object.
        if (l == 0) {
            subscription.cancel();
            this.done = true;
            subscriber.onSubscribe(EmptySubscription.INSTANCE);
            subscriber.onComplete();
            return;
        }
        subscriber.onSubscribe(this);
    }

    @Override
    public final void onError(Throwable e) {
        if (!this.done) {
            this.done = true;
            ((RequestControl) this.subscription).cancel();
            this.downstream.onError(e);
        } else {
            CrashReporter.reportError(e);
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }
}
