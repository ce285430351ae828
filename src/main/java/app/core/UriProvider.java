package app.core;

import android.net.Uri;

/** UriProvider: written from what its callers use. */
public class UriProvider {
    public static Uri getUri() { return null; }
}
