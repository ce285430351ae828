package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The long value is the outstanding request count. Long.MIN_VALUE marks cancelled and
 * Long.MAX_VALUE means unbounded.
 */
public final class PublishSubscription extends AtomicLong implements RequestControl {
    public final Subscriber downstream;
    public final PublishProcessor pool;

    public PublishSubscription(Subscriber mainView, PublishProcessor morePool) {
        this.downstream = mainView;
        this.pool = morePool;
    }

    @Override // app.core.RequestControl
    public final void cancel() {
        // getAndSet ensures removal from the processor happens only once, even with concurrent
        // cancels.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            this.pool.remove(this);
        }
    }

    @Override // app.core.RequestControl
    public final void request(long j) {
        // Amounts rejected by validate are ignored.
        if (SubscriptionHelper.validate(j)) {
            long j2;
            // Adds using a CAS loop. A sum that overflows, such as MAX_VALUE - 1 plus 5, is capped
            // at Long.MAX_VALUE.
            do {
                j2 = get();
                if (j2 == Long.MIN_VALUE) {
                    return;
                }
                if (j2 == Long.MAX_VALUE) {
                    return;
                }
            } while (!compareAndSet(j2, j2 + j >= 0 ? j2 + j : Long.MAX_VALUE));
        }
    }
}
