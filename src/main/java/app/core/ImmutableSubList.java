/*
 * Presents a window of length elements starting at offset inside another immutable list and shares
 * that list's backing array instead of copying it. Indexes are checked against the window, then
 * shifted by offset into the source.
 */
package app.core;

public final class ImmutableSubList extends BaseImmutableList {
    public final transient int offset;
    public final transient int length;
    public final BaseImmutableList source;

    public ImmutableSubList(BaseImmutableList source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final int internalArrayEnd() {
        // Window bounds in the shared array are the source's own start plus offset; for example,
        // source start 2, offset 3 and length 4 give the range 5 to 9.
        return this.source.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.source.internalArrayStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        // Slicing a slice goes back to the source with shifted bounds, so views do not nest.
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        return this.source.subList(fromIndex + offset, toIndex + offset);
    }
}
