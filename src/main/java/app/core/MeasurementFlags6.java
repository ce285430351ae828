/*
 * At class load, creates a boolean flag and a long flag on a TaskResult bound to the URI from
 * FlagUris. Only the boolean flag, which defaults to false, is kept.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags6 implements FlagSource {
    public static final Flag4 addFirstLaunchFlag;

    static {
        Uri uri = FlagUris.getContentUri();
        TaskResult result = new TaskResult(uri, true, true);
        addFirstLaunchFlag = result.booleanFlag("measurement.add_first_launch_logging_timestamp.service", false);
        result.longFlag("measurement.id.add_first_launch_logging_timestamp.service", 0L);
    }
}
