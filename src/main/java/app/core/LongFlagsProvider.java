package app.core;

/** LongFlagsProvider: written from what its callers use. */
public interface LongFlagsProvider {
}
