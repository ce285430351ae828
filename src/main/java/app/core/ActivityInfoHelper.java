package app.core;

/** ActivityInfoHelper: written from what its callers use. */
public class ActivityInfoHelper {
    public static Object fromActivity(Object a0) { return null; }
    public Object id;
    public String className;
}
