package app.core;

/** ScionImpl: written from what its callers use. */
public abstract class ScionImpl {
    public abstract void getConditionalUserProperties(String a0, String a1, BundleReceiver a2);
    public abstract Object setCurrentScreenByScionActivityInfo(ActivityInfoHelper a0, String a1, String a2, long a3);
}
