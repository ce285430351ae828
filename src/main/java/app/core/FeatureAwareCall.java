package app.core;

/** FeatureAwareCall: written from what its callers use. */
public class FeatureAwareCall {
    public FeatureDescriptor[] requiredFeatures(ClientRecord a0) { return null; }
}
