package app.core;

/** Matchable: written from what its callers use. */
public interface Matchable {
}
