package app.core;

/** ExtensionLookup: written from what its callers use. */
public interface ExtensionLookup {
}
