package app.core;

/** BundleReceiver: written from what its callers use. */
public abstract class BundleReceiver {
    public abstract Object onBundleReceived(Object a0);
}
