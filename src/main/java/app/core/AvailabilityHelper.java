package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/** The Play services availability checks of the API manager copy, answered by the served GoogleApiAvailability. */
public class AvailabilityHelper {
    public static final AvailabilityHelper INSTANCE = new AvailabilityHelper();
    public static final Object LOCK = new Object();

    /** The intent that resolves the given error code, or null when it has none. */
    public Intent getResolutionIntent(int errorCode, Context context, Object trackingSource) {
        return GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, errorCode, (String) trackingSource);
    }

    /** 0 when Play services of at least the given version are usable, else its ConnectionResult error code. */
    public int checkAvailability(Context context, int minApkVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }

    /** Posts Play services' error notification for the code, resolved by the pending intent. */
    public void showErrorNotification(Context context, int errorCode, PendingIntent resolution) {
        GoogleApiAvailability.getInstance().showErrorNotification(context, new ConnectionResult(errorCode, resolution));
    }
}
