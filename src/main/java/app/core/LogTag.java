package app.core;

/** LogTag: written from what its callers use. */
public abstract class LogTag {
    protected LogTag() {}
    public static String TAG;
    public static String value;
    public abstract void upload(Object a0);
}
