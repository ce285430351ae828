package app.core;

/** Element: written from what its callers use. */
public interface Element {
}
