package app.core;

/** LogTag: written from what its callers use. */
public class LogTag {
    public LogTag(Object a0) {}
    protected LogTag() {}
    public static String TAG;
    public static String value;
    public void upload(Object a0) {}
}
