package app.core;

/** FeatureRequest: written from what its callers use. */
public class FeatureRequest {
    public Object apiKey;
    public FeatureDescriptor feature;
}
