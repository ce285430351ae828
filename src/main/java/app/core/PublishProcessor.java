/*
 * Multicasts every item it receives to its current subscribers. The subscribers are held as a
 * copy-on-write array in an AtomicReference and updated by compare-and-set retry loops. The
 * TERMINATED sentinel marks completion or error; subscribers that arrive after termination get the
 * stored error or a completion signal at once. Each subscription's long holds its outstanding
 * request count, and Long.MIN_VALUE marks it cancelled.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishProcessor extends ReactiveStream implements Subscriber {
    /**
     * Both sentinels are zero-length arrays, so only identity comparison tells a terminated
     * processor from one with no subscribers.
     */
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];
    /**
     * Written before the array is swapped to TERMINATED, so a subscriber that sees termination can
     * read it.
     */
    public Throwable error;
    public final AtomicReference subscribers = new AtomicReference<>(EMPTY);

    @Override
    public final void subscribeActual(Subscriber s) {
        PublishSubscription ps = new PublishSubscription(s, this);
        // onSubscribe runs before the subscription is added, so the subscriber can request or
        // cancel first; the check after the CAS catches a cancel made during the add.
        s.onSubscribe(ps);
        while (true) {
            AtomicReference sa = this.subscribers;
            PublishSubscription[] a = (PublishSubscription[]) sa.get();
            if (a == TERMINATED) {
                break;
            }

            int n = a.length;

            // A subscriber is added by copying into an array one element longer: with 2 present,
            // the new array has 3 and ps goes at index 2.
            PublishSubscription[] b = new PublishSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
            do {
                if (sa.compareAndSet(a, b)) {
                    // the subscriber may have cancelled while it was being added
                    if (ps.get() == Long.MIN_VALUE) {
                        remove(ps);
                    }
                    return;
                }
            } while (sa.get() == a);
        }
        // Reached only after termination: a stored error is replayed, otherwise completion is
        // signalled.
        Throwable ex = this.error;
        if (ex != null) {
            s.onError(ex);
        } else {
            s.onComplete();
        }
    }

    public final void remove(PublishSubscription ps) {
        while (true) {
            AtomicReference sa = this.subscribers;
            PublishSubscription[] a = (PublishSubscription[]) sa.get();
            // Nothing is removed from an empty or terminated array, or when ps is absent.
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }
            if (j < 0) {
                return;
            }

            PublishSubscription[] b;
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new PublishSubscription[n - 1];
                // Example with n=3, j=1: a[0] is copied to b[0] and a[2] to b[1].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            do {
                if (sa.compareAndSet(a, b)) {
                    return;
                }
            } while (sa.get() == a);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference sa = this.subscribers;
        if (sa.get() != TERMINATED) {
            // getAndSet drains the array exactly once even if onComplete races with itself;
            // cancelled subscriptions are skipped.
            for (PublishSubscription ps : (PublishSubscription[]) sa.getAndSet(TERMINATED)) {
                if (ps.get() != Long.MIN_VALUE) {
                    ps.downstream.onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        AtomicReference sa = this.subscribers;
        if (sa.get() == TERMINATED) {
            // An error arriving after termination goes to CrashReporter instead of to subscribers.
            CrashReporter.report(t);
            return;
        }
        Throwable nullPointerException = t == null ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.") : t;
        this.error = nullPointerException;
        for (PublishSubscription ps : (PublishSubscription[]) sa.getAndSet(TERMINATED)) {
            if (ps.get() != Long.MIN_VALUE) {
                ps.downstream.onError(nullPointerException);
            } else {
                // A cancelled subscriber's error is also sent to CrashReporter.
                CrashReporter.report(nullPointerException);
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        AtomicReference sa = this.subscribers;
        if (sa.get() == TERMINATED) {
            return;
        }
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // Iterates a snapshot, so a subscriber added during this loop misses this item.
        for (PublishSubscription ps : (PublishSubscription[]) sa.get()) {
            long requested = ps.get();
            if (requested != Long.MIN_VALUE) {
                Subscriber subscriber = ps.downstream;
                // With zero outstanding requests the subscription is cancelled and errored with
                // code 8. Long.MAX_VALUE means unbounded and is never decremented.
                if (requested != 0) {
                    subscriber.onNext(t);
                    if (requested != Long.MAX_VALUE) {
                        ps.decrementAndGet();
                    }
                } else {
                    ps.cancel();
                    subscriber.onError(new CodedException("Could not emit value due to lack of requests", 8));
                }
            }
        }
    }

    @Override
    public final void onSubscribe(RequestControl s) {
        // As a subscriber to an upstream, it requests without bound unless already terminated, in
        // which case it cancels.
        if (this.subscribers.get() == TERMINATED) {
            s.cancel();
        } else {
            s.request(Long.MAX_VALUE);
        }
    }
}
