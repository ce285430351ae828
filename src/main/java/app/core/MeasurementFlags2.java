/*
 * Defines three measurement flags on a TaskResult built from FlagUris.getUri, and keeps only the
 * second, a boolean defaulting to false, in measurementFlag; the other two are defined with
 * defaults of true and 0.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags2 implements Marker43 {
    public static final Flag4 measurementFlag;

    static {
        Uri uri = FlagUris.getUri();
        TaskResult builder = new TaskResult(uri, true, true);
        builder.defineBoolean("measurement.sdk.collection.enable_extend_user_property_size", true);
        measurementFlag = builder.defineBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        builder.defineLong("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }
}
