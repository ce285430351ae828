package app.core;

/** RootConfig: written from what its callers use. */
public class RootConfig {
    public int mode;
}
