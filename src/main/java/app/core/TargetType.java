package app.core;

/** TargetType: written from what its callers use. */
public class TargetType {
    public TargetType(Object a0) {}
    protected TargetType() {}
    public static Object DEFAULT_SURFACE_EXECUTOR;
}
