package app.core;

/** FlagSource: written from what its callers use. */
public interface FlagSource {
}
