package app.core;

/** ClassTarget: written from what its callers use. */
public interface ClassTarget {
}
