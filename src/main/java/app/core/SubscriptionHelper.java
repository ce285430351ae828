/*
 * Static helpers that install, validate and cancel RequestControl references held in an
 * AtomicReference. CANCELLED is a no-op control that marks a slot as cancelled for good.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public enum SubscriptionHelper
      implements RequestControl {

    CANCELLED;

    @Override
    public final void request(final long request) {
    }

    @Override
    public final void cancel() {
    }

    public static boolean setOnce(final AtomicReference<RequestControl> update, final RequestControl next) {
        while (true) {

            // If the compare fails while the slot reads null, the loop retries. If the slot holds
            // a control, the new one is cancelled.
            if (update.compareAndSet(null, next)) {
                return true;
            }
            if (update.get() != null) {
                break;
            }
        }
        next.cancel();
        // A slot already holding CANCELLED is a quiet loss. Any other occupant is reported as a
        // double set.
        if (update.get() != CANCELLED) {
            CrashReporter.report(new IllegalStateException("Subscription already set!"));
        }
        return false;
    }

    public static boolean validate(final long n) {

        // Zero or negative request amounts are reported and rejected.
        if (n <= 0) {

            CrashReporter.report(new IllegalArgumentException(Chain2.timedMsg("n > 0 required but it was ",
                                                                              n)));

            return false;
        }
        return true;
    }

    public static void cancelReference(final AtomicReference<RequestControl> reference) {
        final RequestControl requestControl;

        requestControl = reference.get();
        if (requestControl != CANCELLED) {

            // Swapping in CANCELLED ensures at most one caller receives the real previous control
            // and cancels it.
            final RequestControl oldControl = reference.getAndSet(CANCELLED);
            if (oldControl != CANCELLED && oldControl != null) oldControl.cancel();
        }
    }
}
