package app.core;

/** Marks a layout that takes part in nested scrolling. */
public interface NestedScrollListener {
}
