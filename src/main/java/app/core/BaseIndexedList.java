package app.core;

/** BaseIndexedList: written from what its callers use. */
public class BaseIndexedList {
    public BaseIndexedList(int a0) {}
    protected BaseIndexedList() {}
    public Object get(int a0) { return null; }
    public int size() { return 0; }
}
