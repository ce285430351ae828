package app.core;

/** ResponseMetadata: written from what its callers use. */
public interface ResponseMetadata {
}
