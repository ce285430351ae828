package app.core;

/** CachingMap: written from what its callers use. */
public class CachingMap {
    public CachingMap(Object a0, Object a1, Object a2) {}
    protected CachingMap() {}
}
