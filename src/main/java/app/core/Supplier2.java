package app.core;

/**
 * Marker interface.
 */
public interface Supplier2 extends ValueProvider2 {
}
