package app.core;

/** RegistryKey: written from what its callers use. */
public interface RegistryKey {
}
