package app.core;

/** FileCache: written from what its callers use. */
public class FileCache {
    public static Object complete(Object a0, Object a1, Object a2) { return null; }
    public Object valueCount;
    public Object directory;
}
