package app.core;

/** Marks the entries and listeners of the copied collection iterators. */
public interface IteratorMarker {
}
