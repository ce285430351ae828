package app.core;

import java.util.Iterator;

/**
 * A sequence of the elements of another whose predicate result equals expected; with expected
 * false it drops the matching elements instead.
 */
public final class FilteringIterable implements ItemIterable {
    public final ItemIterable sequence;
    public final boolean expected;
    public final Transform2 predicate;

    public FilteringIterable(ItemIterable sequence, boolean expected, Transform2 predicate) {
        this.sequence = sequence;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator3(this);
    }
}
