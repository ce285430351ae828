/*
 * Describes a sequence over a source, a transformer and a finalizer; each iterator() call builds a
 * new SequenceIterator3 over this object.
 */
package app.core;

import java.util.Iterator;

public final class TransformingIterable implements ItemIterable {
    public final ItemIterable source;
    public final Transform2 finalizer;
    public final Transform2 transformer;

    public TransformingIterable(ItemIterable source, Transform2 transformer, Transform2 finalizer) {
        // Only the transformer is required to be non-null; source and finalizer are not checked
        // here.
        Preconditions2.checkParameterNotNull(transformer, "transformer");
        this.source = source;
        this.transformer = transformer;
        this.finalizer = finalizer;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator3(this);
    }
}
