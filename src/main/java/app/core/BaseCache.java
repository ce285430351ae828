package app.core;

/** BaseCache: written from what its callers use. */
public class BaseCache {
    public MapNode getEntry(Object a0) { return null; }
    public Object removeEntry(Object a0) { return null; }
}
