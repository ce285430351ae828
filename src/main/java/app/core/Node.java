package app.core;

/** An element that a NodeCursor moves over. */
public interface Node {
}
