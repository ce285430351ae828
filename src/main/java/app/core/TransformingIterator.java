package app.core;

import java.util.Iterator;

/** Iterates over a transforming sequence: each source element through its transformer. */
public final class TransformingIterator implements Iterator {

    private final Iterator source;
    private final Transform2 transformer;

    public TransformingIterator(TransformingIterable2 sequence) {
        this.source = sequence.source.iterator();
        this.transformer = sequence.transformer;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transformer.invoke(source.next());
    }
}
