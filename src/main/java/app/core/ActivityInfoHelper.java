package app.core;

/** ActivityInfoHelper: written from what its callers use. */
public class ActivityInfoHelper {
    public Object id;
    public String className;
}
