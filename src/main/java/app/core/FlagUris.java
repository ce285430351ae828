package app.core;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzio;

/**
 * FlagUris: the content uri of the measurement config package, which its flags (TaskResult) are
 * read from; the served play-services-measurement lookup gives it.
 */
public class FlagUris {
    public static final String MEASUREMENT_PACKAGE = "com.google.android.gms.measurement";

    public static Uri getUri() { return zzio.zza(MEASUREMENT_PACKAGE); }
    public static Uri getContentUri() { return zzio.zza(MEASUREMENT_PACKAGE); }
    public static Uri contentUri() { return zzio.zza(MEASUREMENT_PACKAGE); }
    public static Uri defaultUri() { return zzio.zza(MEASUREMENT_PACKAGE); }
}
