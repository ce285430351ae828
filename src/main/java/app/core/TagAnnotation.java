package app.core;

/** TagAnnotation: written from what its callers use. */
public interface TagAnnotation {
}
