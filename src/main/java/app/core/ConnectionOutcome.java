package app.core;

/** ConnectionOutcome: written from what its callers use. */
public class ConnectionOutcome {
    public ConnectionOutcome(Object a0, Object a1, Object a2) {}
    protected ConnectionOutcome() {}
    public static Object CREATOR;
}
