package app.core;

/** TargetType: written from what its callers use. */
public class TargetType {
    protected TargetType() {}
}
