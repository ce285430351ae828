package app.core;

/** FallbackEncoder: written from what its callers use. */
public interface FallbackEncoder {
}
