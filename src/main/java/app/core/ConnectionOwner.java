package app.core;

import android.content.*;

/** ConnectionOwner: written from what its callers use. */
public class ConnectionOwner {
    public ConnectionManager manager;
    public Object connecting;
    public ServiceConnection connectionManager;
}
