package app.core;

/** UnsupportedFeatureException: written from what its callers use. */
public class UnsupportedFeatureException extends RuntimeException {
    public UnsupportedFeatureException(Object a0) { super(String.valueOf(a0)); }
    protected UnsupportedFeatureException() {}
}
