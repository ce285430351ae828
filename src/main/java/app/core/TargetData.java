package app.core;

/** TargetData: written from what its callers use. */
public interface TargetData {
}
