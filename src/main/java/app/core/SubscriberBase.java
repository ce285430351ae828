package app.core;

/**
 * A stream made from another one, its parent: subscribing to it hands the subscriber to dispatch,
 * which subscribes to the parent through the operator's own subscriber.
 */
public abstract class SubscriberBase extends ReactiveStream {
    public final ReactiveStream parent;

    public SubscriberBase(ReactiveStream parent) {
        this.parent = parent;
    }

    public abstract void dispatch(Subscriber observer);

    @Override
    public final void subscribeActual(Subscriber observer) {
        dispatch(observer);
    }
}
