package app.core;

/** SubscriberBase: written from what its callers use. */
public class SubscriberBase {
    public SubscriberBase(ReactiveStream a0) {}
    protected SubscriberBase() {}
    public void dispatch(Subscriber a0) {}
    public ReactiveStream parent;
}
