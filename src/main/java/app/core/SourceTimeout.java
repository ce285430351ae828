package app.core;

/** SourceTimeout: written from what its callers use. */
public interface SourceTimeout {
}
