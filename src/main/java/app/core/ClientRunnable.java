package app.core;

/** ClientRunnable: written from what its callers use. */
public class ClientRunnable {
    public ClientRunnable(Object a0, Object a1) {}
    protected ClientRunnable() {}
}
