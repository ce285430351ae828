package app.core;

/** ConnectionOwner: written from what its callers use. */
public class ConnectionOwner {
    public ConnectionManager manager;
    public Object connecting;
    public ServiceConnection connectionManager;
}
