package app.core;

/** Marks an iterable of the copied collection classes that can be cut at an index. */
public interface IterableMarker {
    ItemIterable withIndex(int index);
}
