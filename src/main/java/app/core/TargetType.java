package app.core;

/** TargetType: written from what its callers use. */
public class TargetType {
    protected TargetType() {}
    public static Object DEFAULT_SURFACE_EXECUTOR;
}
