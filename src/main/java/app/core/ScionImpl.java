package app.core;

/** ScionImpl: written from what its callers use. */
public abstract class ScionImpl {
    public abstract void getConditionalUserProperties(String name, String origin, BundleReceiver receiver);
    public abstract Object setCurrentScreenByScionActivityInfo(ActivityInfoHelper activityInfo, String name, String origin, long createdAtMillis);
    public abstract void onActivityStartedByScionActivityInfo(ActivityInfoHelper activityInfo, long createdElapsedMillis);
    public abstract void onActivityResumedByScionActivityInfo(ActivityInfoHelper activityInfo, long createdElapsedMillis);
    public abstract void onActivityPausedByScionActivityInfo(ActivityInfoHelper activityInfo, long createdElapsedMillis);
    public abstract void onActivityStoppedByScionActivityInfo(ActivityInfoHelper activityInfo, long createdElapsedMillis);
    public abstract void onActivityDestroyedByScionActivityInfo(ActivityInfoHelper activityInfo, long createdElapsedMillis);
}
