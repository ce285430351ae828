/*
 * A subscription whose AtomicLong value is the outstanding request count, with Long.MIN_VALUE
 * marking cancellation and Long.MAX_VALUE marking unbounded demand.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class PublishSubscription extends AtomicLong implements RequestControl {
    public final Subscriber downstream;
    public final PublishProcessor pool;

    public PublishSubscription(Subscriber downstream, PublishProcessor pool) {
        this.downstream = downstream;
        this.pool = pool;
    }

    @Override // app.core.RequestControl
    public final void cancel() {
        // getAndSet makes only the first cancel remove this subscription from the processor.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            this.pool.remove(this);
        }
    }

    @Override // app.core.RequestControl
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            long current;
            // The compare-and-set loop retries until the new sum is stored, leaving cancelled or
            // unbounded states unchanged. A sum that overflows is capped: for example, current
            // MAX_VALUE - 5 plus n = 10 wraps negative and is stored as Long.MAX_VALUE.
            do {
                current = get();
                if (current == Long.MIN_VALUE) {
                    return;
                }
                if (current == Long.MAX_VALUE) {
                    return;
                }
            } while (!compareAndSet(current, current + n >= 0 ? current + n : Long.MAX_VALUE));
        }
    }
}
