package app.core;

/** CleanupRef: written from what its callers use. */
public class CleanupRef {
    public android.content.SharedPreferences.Editor refs;
    public void clear() {}
    public Object resource;
}
