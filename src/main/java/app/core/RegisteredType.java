package app.core;

/** RegisteredType: written from what its callers use. */
public interface RegisteredType {
}
