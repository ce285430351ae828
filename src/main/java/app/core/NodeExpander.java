package app.core;

/** The neighbours of a node in a depth-first walk: the nodes reached from it. */
public interface NodeExpander {

    Iterable getIterable(Object node);
}
