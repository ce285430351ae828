package app.core;

/** ConnectionConfig: written from what its callers use. */
public class ConnectionConfig {
    public ConnectionConfig(Object a0, Object a1) {}
    protected ConnectionConfig() {}
}
