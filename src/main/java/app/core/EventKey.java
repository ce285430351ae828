package app.core;

/** EventKey: written from what its callers use. */
public interface EventKey {
}
