/*
 * Views a range of another immutable list and shares its backing array, so view index i reads
 * delegate index offset + i. The internal start is the delegate's start shifted by offset, and the
 * end is that start plus length. subList goes straight to the delegate, so views of views don't
 * nest.
 */
package app.core;

import java.util.Objects;

public final class SubImmutableList extends AbstractImmutableList {
    public final AbstractImmutableList delegate;
    public final transient int offset;
    public final transient int length;

    public SubImmutableList(AbstractImmutableList list, int offset, int length) {
        super(1);
        Objects.requireNonNull(list);
        this.delegate = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int internalLength() {
        // For a delegate starting at 2 with offset 3 and length 4, the start is 5 and this returns
        // 9.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final AbstractImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length before both are shifted. With offset 3,
        // subList(1, 2) asks the delegate for (4, 5).
        Checks.checkFromToIndex(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.delegate.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length rather than the delegate's size, so reads stay
        // inside this view's range.
        Checks.checkIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
