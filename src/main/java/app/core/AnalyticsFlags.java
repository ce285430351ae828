/*
 * Declares one boolean flag with a default of false, built from the default flag URI when the
 * class loads.
 */
package app.core;

import android.net.Uri;

public final class AnalyticsFlags implements Marker33 {
    public static final Flag4 collectionUpdateFlag;

    static {
        Uri uri = FlagUris.defaultUri();
        collectionUpdateFlag = new TaskResult(uri, true, true).booleanFlag("measurement.collection.service.update_with_analytics_fix", false);
    }
}
