package app.core;

/** BackingMap: written from what its callers use. */
public class BackingMap {
    public BackingMap(Object a0, Object a1) {}
    protected BackingMap() {}
    public ImmutableCollection entrySet() { return null; }
    public void remove(Object a0) {}
    public NodeValues delegate;
    public Object backingMap;
}
