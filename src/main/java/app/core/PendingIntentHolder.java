package app.core;

/** PendingIntentHolder: written from what its callers use. */
public class PendingIntentHolder {
    public PendingIntentHolder(Object a0) {}
    protected PendingIntentHolder() {}
}
