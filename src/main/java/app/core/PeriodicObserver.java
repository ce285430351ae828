package app.core;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits 0, 1, 2 ... to the subscriber, one number each time the scheduler runs it. The inherited
 * long is the demand still open; a tick with no demand fails the stream and stops the timer.
 */
public final class PeriodicObserver extends AtomicLong implements Runnable, RequestControl {
    public final Subscriber downstream;
    public long count;
    public final AtomicReference<Action> disposableRef = new AtomicReference<>();

    public PeriodicObserver(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            TypefaceUtils.addSaturating(this, n);
        }
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void run() {
        if (disposableRef.get() == DisposableState.DISPOSED) {
            return;
        }
        if (get() != 0L) {
            downstream.onNext(count++);
            // Unbounded demand stays unbounded.
            if (get() != Long.MAX_VALUE) {
                decrementAndGet();
            }
        } else {
            downstream.onError(new IllegalStateException("Can't deliver value " + count + " due to lack of requests"));
            dispose();
        }
    }

    private void dispose() {
        Action current = disposableRef.getAndSet(DisposableState.DISPOSED);
        if (current != null && current != DisposableState.DISPOSED) {
            current.run2();
        }
    }
}
