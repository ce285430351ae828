package app.core;

/**
 * Marker interface; declares no methods.
 */
public interface MarkerInterface {
}
