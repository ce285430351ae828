package app.core;

/** AppMeasurementHost: written from what its callers use. */
public class AppMeasurementHost {
    public static void checkInitialized(Object value) { if (value == null) throw new NullPointerException(); }
    public static void ensureInitialized(Object value) { if (value == null) throw new NullPointerException(); }
    /** Checks, as checkInitialized, that the component it is given was created before it is used. */
    public static void install(Object value) { checkInitialized(value); }
    public DiagnosticsLogger diagnostics;
    public android.content.Context context;
    public DiagnosticsLogger logger;
    public DiagnosticsLogger diagnosticsLogger;
    public StorageSession storageSession;
}
