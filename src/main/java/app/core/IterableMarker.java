package app.core;

/** Marks an iterable of the copied collection classes. */
public interface IterableMarker {
}
