package app.core;

/** BoundType: written from what its callers use. */
public interface BoundType {
}
