package app.core;

/** ScionImpl: written from what its callers use. */
public class ScionImpl {
    public Object onActivityStartedByScionActivityInfo(Object a0, long a1) { return null; }
    public void onActivityResumedByScionActivityInfo(Object a0, long a1) {}
    public void onActivityPausedByScionActivityInfo(Object a0, long a1) {}
    public void onActivityStoppedByScionActivityInfo(Object a0, long a1) {}
    public void onActivityDestroyedByScionActivityInfo(Object a0, long a1) {}
    public void getConditionalUserProperties(String a0, String a1, BundleReceiver a2) {}
    public Object setCurrentScreenByScionActivityInfo(ActivityInfoHelper a0, String a1, String a2, long a3) { return null; }
}
