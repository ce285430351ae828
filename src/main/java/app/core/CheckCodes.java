package app.core;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The Play services version the GMS client copies require, and their availability check (served GoogleApiAvailabilityLight). */
public class CheckCodes {
    public static int minApkVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    public static int CLIENT_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    /** 0 when Play services of at least the given version are usable, else its ConnectionResult error code. */
    public int checkAvailability(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
