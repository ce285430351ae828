package app.core;

/** The freezable list base that IntArrayList and AbstractFixedList name; its change guard is ensureIsMutable. */
public abstract class ProtoAbstractList extends AbstractList2 {

    public ProtoAbstractList(boolean isMutable) {
        super(isMutable);
    }

    public final void ensureIsMutable() {
        ensureMutable();
    }
}
