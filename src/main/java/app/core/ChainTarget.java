package app.core;

/** ChainTarget: written from what its callers use. */
public interface ChainTarget {
}
