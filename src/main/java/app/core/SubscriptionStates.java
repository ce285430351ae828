package app.core;

/** The states of a SubscriptionRef: CANCELLED once its subscriber must get no more values. */
public final class SubscriptionStates {
    public static final Object CANCELLED = new Object();

    private SubscriptionStates() {
    }

    /** Cancels the subscription: its publisher no longer hands it values. */
    public static void cancelReference(SubscriptionRef reference) {
        reference.set(CANCELLED);
    }
}
