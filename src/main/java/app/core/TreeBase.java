package app.core;

/**
 * An iterator over linked MapNode entries that is told when an entry is removed, so that it can step past it
 * (TreeIterator).
 */
public abstract class TreeBase {
    public abstract void remove(MapNode entry);
}
