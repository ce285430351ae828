package app.core;

import android.content.ContentResolver;
import android.net.Uri;

/** ObserverTarget: written from what its callers use. */
public class ObserverTarget {
    public static String[] PROJECTION;
    public ContentResolver contentResolver;
    public Uri uri;
}
