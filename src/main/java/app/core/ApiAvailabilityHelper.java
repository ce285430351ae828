package app.core;

import android.content.Context;
import android.content.Intent;

/** ApiAvailabilityHelper: written from what its callers use. */
public abstract class ApiAvailabilityHelper {
    public abstract int checkAvailability(Context context, int minApkVersion);
    public abstract Intent getErrorResolutionIntent(int errorCode, Context context, String trackingSource);
    public abstract Object showErrorNotification(Context context, int errorCode, Object resolution);
}
