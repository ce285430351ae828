/*
 * The static initializer builds flags against a content URI from FlagUris and keeps the two
 * store-safelist flags as constants; the collection flag is created, but its result is not kept.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags4 implements Tag3 {
    public static final Flag4 STORE_NULL_SAFELIST;
    public static final Flag4 STORE_SAFELIST;

    static {
        Uri uri = FlagUris.contentUri();
        TaskResult flagBuilder = new TaskResult(uri, true, true);
        flagBuilder.createFlag("measurement.collection.event_safelist", true);
        STORE_NULL_SAFELIST = flagBuilder.createFlag("measurement.service.store_null_safelist", true);
        STORE_SAFELIST = flagBuilder.createFlag("measurement.service.store_safelist", true);
    }
}
