package app.core;

/** MenuCache: written from what its callers use. */
public class MenuCache<T, U> {
    public MenuCache(Object a0) {}
    protected MenuCache() {}
    public Object get(String a0) { return null; }
    public void put(Object a0, Object a1) {}
    public void copyFrom(ArrayBackedMap a0) {}
    public int count;
    public void ensureCapacity(int a0) {}
}
