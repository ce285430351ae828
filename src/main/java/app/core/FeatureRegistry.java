package app.core;

/** FeatureRegistry: the Play services features the telemetry and module install clients require, as play-services-base lists them. */
public class FeatureRegistry {
    public static final RolloutStatus[] features = { new RolloutStatus("CLIENT_TELEMETRY", 1L) };
    public static final RolloutStatus[] featureList = { new RolloutStatus("moduleinstall", 7L) };
}
