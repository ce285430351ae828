package app.core;

/** BoolFlagSet: written from what its callers use. */
public interface BoolFlagSet {
}
