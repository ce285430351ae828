package app.core;

/**
 * The key type under which a lookup map stores its entry's payload.
 */
public interface LookupKey {
}
