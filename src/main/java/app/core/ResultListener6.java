package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback that receives a Google Play services ConnectionResult through onResult.
 */
public interface ResultListener6 {
    void onResult(ConnectionResult connectionResult);
}
