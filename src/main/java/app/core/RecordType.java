package app.core;

/**
 * A screen's view-binding record: the views it found, in the order its constructor takes them,
 * with the kind of binding last.
 */
public final class RecordType {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object root;

    public RecordType(int kind) {
        this(null, null, null, null, null, null, null, kind);
    }

    public RecordType(Object first, int kind, Object second) {
        this(null, first, second, null, null, null, null, kind);
    }

    public RecordType(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this(null, first, second, third, fourth, fifth, sixth, kind);
    }

    /** A whole screen's binding: its root view first, then the six views or nested bindings. */
    public RecordType(Object root, Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
