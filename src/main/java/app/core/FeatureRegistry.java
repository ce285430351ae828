package app.core;

/** FeatureRegistry: written from what its callers use. */
public class FeatureRegistry {
    public static RolloutStatus[] features;
    public static RolloutStatus[] featureList;
}
