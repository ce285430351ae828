package app.core;

/**
 * Interface for sources that supply a TypeDescriptor through getValue2.
 */
public interface ValueProvider8 {
    TypeDescriptor getValue2();
}
