package app.core;

/**
 * Supplies an object on demand through a single argument-free provide method.
 */
public interface Provider5 {
    Object provide();
}
