package app.core;

import android.net.Uri;

/** MeasurementUris: written from what its callers use. */
public class MeasurementUris {
    public static Uri getContentUri() { return null; }
}
