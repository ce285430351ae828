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
    public final Object seventh;

    public RecordType(int kind) {
        this(null, null, null, null, null, null, null, kind);
    }

    public RecordType(Object first, int kind, Object second) {
        this(first, second, null, null, null, null, null, kind);
    }

    public RecordType(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this(first, second, third, fourth, fifth, sixth, null, kind);
    }

    public RecordType(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
