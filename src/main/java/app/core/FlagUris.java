package app.core;

import android.net.Uri;

/** FlagUris: written from what its callers use. */
public class FlagUris {
    public static Uri getUri() { return null; }
    public static Uri getContentUri() { return null; }
    public static Uri contentUri() { return null; }
    public static Uri defaultUri() { return null; }
}
