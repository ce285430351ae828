package app.core;

/** ChainLink: written from what its callers use. */
public interface ChainLink {
}
