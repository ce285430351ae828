/*
 * Presents length elements of another AbstractImmutableList from offset, over the same internal
 * array with nothing copied. get and subList check indices against this view's length, then shift
 * them by offset into backing, so a view of a view is made by backing.
 */
package app.core;

public final class SubListView extends AbstractImmutableList {
    public final AbstractImmutableList backing;
    public final transient int offset;
    public final transient int length;

    public SubListView(AbstractImmutableList abstractImmutableList, int offset, int length) {
        super(1);
        this.backing=abstractImmutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.backing.internalArray();
    }

    @Override
    public final int internalLength() {
        // Both bounds add backing's own start: start 2, offset 3, length 4 gives start 5 and end
        // 9.
        return this.backing.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.backing.internalArrayStart() + this.offset;
    }

    @Override
    public final AbstractImmutableList subList(int fromIndex, int toIndex) {
        Checks.checkFromToIndex(fromIndex, toIndex, this.length);
        return this.backing.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final Object get(int index) {
        Checks.checkIndex(index, this.length);
        return this.backing.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
