package app.core;

/** BasicProvider: written from what its callers use. */
public class BasicProvider implements ProviderEntry {
    public BasicProvider() {}
}
