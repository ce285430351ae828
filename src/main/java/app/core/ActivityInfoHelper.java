package app.core;

/** ActivityInfoHelper: written from what its callers use. */
public class ActivityInfoHelper {
    public Object id;
    public String className;

    /** The activity's info: its identity as id (ScreenTracker keys its screens by it) and its class name. */
    public static ActivityInfoHelper fromActivity(android.app.Activity activity) {
        ActivityInfoHelper info = new ActivityInfoHelper();
        info.id = System.identityHashCode(activity);
        info.className = activity.getClass().getName();
        return info;
    }
}
