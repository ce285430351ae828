/*
 * Wraps an ItemIterable with a Transform2. Each iterator call returns a new TransformingIterator
 * built over this wrapper. Only the transformer is checked for null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class TransformingIterable2 implements ItemIterable {
    public final ItemIterable source;
    public final Transform2 transformer;

    public TransformingIterable2(ItemIterable source, Transform2 transformer) {
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
