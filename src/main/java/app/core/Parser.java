package app.core;

/** The neighbours of a node, as a graph walk asks for them. */
public interface Parser {
    Iterable getNeighbors(Object current);
}
