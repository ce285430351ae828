package app.core;

/**
 * Declares no members; implementing it only adds the type.
 */
public interface Marker {
}
