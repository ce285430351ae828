package app.core;

/** BundleReceiver: written from what its callers use. */
public class BundleReceiver {
    public Object onBundleReceived(Object a0) { return null; }
}
