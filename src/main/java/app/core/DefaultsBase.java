package app.core;

/** The base of the shared default-value tables (DefaultValues and its aliases). */
public interface DefaultsBase {
}
