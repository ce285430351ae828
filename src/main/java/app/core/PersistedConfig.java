package app.core;

/** PersistedConfig: written from what its callers use. */
public class PersistedConfig {
    public Object owner;
    public Object flagKey;
    public Object countKey;
    public Object valueKey;
}
