package app.core;

/** Signed: written from what its callers use. */
public interface Signed {
}
