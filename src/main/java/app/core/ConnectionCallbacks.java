package app.core;

/** ConnectionCallbacks: written from what its callers use. */
public class ConnectionCallbacks {
}
