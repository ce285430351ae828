package app.core;

public interface ResultListener6 {
    /**
     * Receives a ConnectionResult; implementations decide how to handle it.
     */
    void onResult(ConnectionResult connectionResult);
}
