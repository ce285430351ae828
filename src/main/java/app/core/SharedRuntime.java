package app.core;

/** SharedRuntime: written from what its caller uses (ExtensionRegistryLite reads INSTANCE). */
public final class SharedRuntime {
    public static final SharedRuntime INSTANCE = new SharedRuntime();
}
