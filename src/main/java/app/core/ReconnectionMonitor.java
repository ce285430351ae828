package app.core;

/** ReconnectionMonitor: written from what its callers use. */
public class ReconnectionMonitor {
    public ReconnectionMonitor(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {}
    protected ReconnectionMonitor() {}
}
