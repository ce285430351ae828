package app.core;

/** The array-backed immutable list: the first length elements of an array. */
public class qq2 extends ImmutableListBase {
    public static final qq2 OoooOoo = new qq2(0, new Object[0]);

    public final int length;
    public final Object[] array;

    public qq2(int length, Object[] array) {
        super(0);
        this.length = length;
        this.array = array;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, length);
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public int copyElementsTo(Object[] buffer) {
        System.arraycopy(array, 0, buffer, 0, length);
        return length;
    }
}
