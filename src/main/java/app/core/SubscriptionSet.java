package app.core;

/** SubscriptionSet: written from what its callers use. */
public class SubscriptionSet {
    public Object subscriptions;
}
