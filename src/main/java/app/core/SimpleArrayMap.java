package app.core;

/** SimpleArrayMap: written from what its callers use. */
public class SimpleArrayMap {
    public SimpleArrayMap(Object a0) {}
    protected SimpleArrayMap() {}
    public Object setValueAt(int a0, Object a1) { return null; }
    public void putAll(SimpleArrayMap a0) {}
    public Object removeAt(int a0) { return null; }
    public void clear() {}
    public Object put(Object a0, Object a1) { return null; }
}
