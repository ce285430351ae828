package app.core;

/** FeatureDescriptor: written from what its callers use. */
public class FeatureDescriptor {
}
