/*
 * Single-constant enum whose request and cancel calls both do nothing.
 */
package app.core;

/** Enumeration for cancelled subscription. */
public enum CancelledSubscription implements RequestControl {
    CANCELLED;

    @Override
    public final void request(long n) {}

    @Override
    public final void cancel() {}
}
