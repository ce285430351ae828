package app.core;

/** TagType: written from what its callers use. */
public interface TagType {
}
