package app.core;

/** ConnectionOutcome: written from what its callers use. */
public class ConnectionOutcome {
    protected ConnectionOutcome() {}
    public static Object CREATOR;
}
