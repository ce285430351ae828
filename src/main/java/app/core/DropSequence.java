package app.core;

import kotlin.sequences.Sequence;

/** A sequence without its first count elements; its iterator skips them. */
public final class DropSequence {

    public final Sequence elements;
    public final int count;

    public DropSequence(Sequence elements, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
        this.elements = elements;
        this.count = count;
    }
}
