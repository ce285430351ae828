package app.core;

/** A view of length elements of an immutable list, from offset on; no copy is made. */
public class SubList extends ImmutableListBase {
    public final ImmutableListBase list;
    public final int offset;
    public final int length;

    public SubList(ImmutableListBase list, int offset, int length) {
        super(0);
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public int copyElementsTo(Object[] buffer) {
        return copyElements(0, buffer);
    }
}
