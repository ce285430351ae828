package app.core;

/**
 * A small map from index to type attribute, kept as an array (kotlin-reflect's ArrayMap): empty,
 * one entry, or a sparse array.
 */
public abstract class ItemCollection implements Iterable {

    public abstract int size();

    public abstract void insertAt(int index, AnnotationsHolder value);

    public abstract Object get(int index);
}
