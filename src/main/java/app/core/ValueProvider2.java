package app.core;

/**
 * Supplies a value on each call; ResourceHolder's resources and the providers of Supplier2 are
 * read through it.
 */
public interface ValueProvider2 {
    Object get();
}
