package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** Publishes each value it is given (onNext) to the subscriptions made before, in their order. */
public final class ValuePublisher {
    public final CopyOnWriteArrayList<SubscriptionRef> subscriptions = new CopyOnWriteArrayList<>();

    public void subscribe(SubscriptionRef subscription) {
        subscriptions.add(subscription);
    }

    public void onNext(Object value) {
        for (SubscriptionRef subscription : subscriptions) {
            subscription.accept(value);
        }
    }
}
