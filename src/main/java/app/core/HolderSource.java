package app.core;

/** HolderSource: written from what its callers use. */
public interface HolderSource {
}
