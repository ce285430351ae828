package app.core;

/** ScionImpl: written from what its callers use. */
public abstract class ScionImpl {
    public abstract void getConditionalUserProperties(String a0, String a1, BundleReceiver a2);
    public abstract Object setCurrentScreenByScionActivityInfo(ActivityInfoHelper a0, String a1, String a2, long a3);
    public abstract void onActivityStartedByScionActivityInfo(ActivityInfoHelper a0, long a1);
    public abstract void onActivityResumedByScionActivityInfo(ActivityInfoHelper a0, long a1);
    public abstract void onActivityPausedByScionActivityInfo(ActivityInfoHelper a0, long a1);
    public abstract void onActivityStoppedByScionActivityInfo(ActivityInfoHelper a0, long a1);
    public abstract void onActivityDestroyedByScionActivityInfo(ActivityInfoHelper a0, long a1);
}
