package app.core;

/** IndexedList: written from what its callers use. */
public class IndexedList {
    public IndexedList(int a0) {}
    protected IndexedList() {}
    public boolean contains(Object a0) { return false; }
    public Object get(int a0) { return null; }
    public int indexOf(Object a0) { return 0; }
    public int lastIndexOf(Object a0) { return 0; }
    public int size() { return 0; }
}
