package app.core;

/** ProviderEntry: written from what its callers use. */
public interface ProviderEntry {
}
