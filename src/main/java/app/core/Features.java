package app.core;

/** Features: written from what its callers use. */
public class Features {
    public static RolloutStatus[] FEATURES;
}
