package app.core;

/** BoolFlagsProvider: written from what its callers use. */
public interface BoolFlagsProvider {
}
