package app.core;

/** ConnectionCallbacks: written from what its callers use. */
public class ConnectionCallbacks {
    public Object onConnectionSuspended(int a0) { return null; }
}
