package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One subscription to a ValuePublisher: it hands each published value to its subscriber until it is
 * cancelled (SubscriptionStates.cancelReference), after which get() answers SubscriptionStates.CANCELLED.
 */
public final class SubscriptionRef extends AtomicReference<Object> implements ValueSink {
    public final ValueSink subscriber;

    public SubscriptionRef(ValueSink subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Object value) {
        if (get() != SubscriptionStates.CANCELLED) {
            subscriber.accept(value);
        }
    }
}
