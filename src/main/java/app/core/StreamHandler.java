package app.core;

/** StreamHandler: written from what its callers use. */
public interface StreamHandler {
}
