/*
 * Registers three measurement session flags under the URI from FlagUris when the class loads. Only
 * the background-engagement fix flag is kept in a field.
 */
package app.core;

import android.net.Uri;

public final class SessionFlags implements EmptyMarker2 {

    public static final Flag4 fixBackgroundEngagementFlag;

    static {
        Uri androidUri = FlagUris.getUri();
        TaskResult builder = new TaskResult(androidUri, true, true);
        fixBackgroundEngagementFlag =
                builder.booleanFlag("measurement.client.sessions.enable_fix_background_engagement", false);
        // These two registrations go through the same builder, but their results are not stored.
        builder.booleanFlag("measurement.client.sessions.enable_pause_engagement_in_background", true);
        builder.longFlag("measurement.id.client.sessions.enable_fix_background_engagement", 0L);
    }
}
