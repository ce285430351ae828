package app.core;

import java.util.Set;

/** ClientLifecycleCallbacks: written from what its callers use. */
public class ClientLifecycleCallbacks {
    public void onConnected(RemoteInterface2 a0, Set a1) {}
}
