package app.core;

/**
 * Declares one no-argument clear method that implementing classes provide.
 */
public interface Clearable {
    void clear();
}
