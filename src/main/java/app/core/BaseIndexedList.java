package app.core;

/** BaseIndexedList: a read-only list read by index (PairEntryList). */
public abstract class BaseIndexedList {
    /** The merged class's kind, as its subclass passes it. */
    public final int kind;
    public BaseIndexedList(int a0) { this.kind = a0; }
    public abstract Object get(int a0);
    public abstract int size();
}
