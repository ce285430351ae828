package app.core;

/** ServiceHost: written from what its callers use. */
public class ServiceHost {
    public void ensureConnected() {}
    public android.os.Handler getHandler() { return null; }
}
