package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * Single-method callback that receives a ConnectionResult.
 */
public interface ResultListener8 {
    void onResult(ConnectionResult connectionResult);
}
