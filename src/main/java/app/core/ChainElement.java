package app.core;

/** ChainElement: written from what its callers use. */
public interface ChainElement {
}
