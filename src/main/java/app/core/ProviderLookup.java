package app.core;

/** ProviderLookup: written from what its callers use. */
public interface ProviderLookup {
    default RawMessageInfo getProvider(Class a0) { return null; }
    default boolean isSupported(Class a0) { return false; }
}
