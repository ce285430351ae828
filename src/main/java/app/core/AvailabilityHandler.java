/*
 * Handler that, on message 1, asks ApiAvailabilityHelper for a status against
 * CheckCodes.minApkVersion and, for a few status codes, shows an error notification that carries a
 * resolution PendingIntent when one exists. It runs on the creating thread's Looper.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class AvailabilityHandler extends SafeHandler {
    public final ApiAvailabilityHelper checker;
    public final Context context;

    public AvailabilityHandler(ApiAvailabilityHelper apiAvailabilityHelper, Context context) {
        // Looper.myLooper() is null on a thread with no prepared Looper, so the main Looper is
        // used in that case.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.checker = apiAvailabilityHelper;
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            int i = CheckCodes.minApkVersion;
            ApiAvailabilityHelper apiAvailabilityHelper = this.checker;
            Context context = this.context;
            int statusCode = apiAvailabilityHelper.checkAvailability(context, i);
            int i2 = ErrorCodes.defaultErrorCode;
            if (statusCode == 1 || statusCode == 2 || statusCode == 3 || statusCode == 9) {
                Intent intent = apiAvailabilityHelper.getErrorResolutionIntent(statusCode, context, "n");
                // A null resolution intent gives a null PendingIntent. FLAG_IMMUTABLE is required
                // for PendingIntents on newer Android releases.
                apiAvailabilityHelper.showErrorNotification(context, statusCode, intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }
}
