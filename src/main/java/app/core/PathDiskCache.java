package app.core;

/** PathDiskCache: written from what its callers use. */
public class PathDiskCache {
    public static void complete(Object a0, Object a1, Object a2) {}
    public CacheFileSystem fileSystem;
}
