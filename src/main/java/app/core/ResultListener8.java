package app.core;

/**
 * Single-method callback that receives a ConnectionResult.
 */
public interface ResultListener8 {
    void onResult(ConnectionResult connectionResult);
}
