/*
 * Static helpers that send a broadcast with an options bundle and turn on identity sharing for
 * BroadcastOptions.
 */
package app.core;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BroadcastHelper {
    public static void sendBroadcastCompat(Context context, Intent intent, Bundle bundle) {
        // The null permission argument means receivers need no permission to get this broadcast.
        context.sendBroadcast(intent, null, bundle);
    }

    public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }
}
