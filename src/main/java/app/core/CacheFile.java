package app.core;

/**
 * A path in a cache's file system (okio's Path under the name the cache code uses): its bytes,
 * compared by value so it can key the cache's entries.
 */
public final class CacheFile {
    public final ByteString2 path;

    public CacheFile(ByteString2 path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheFile && ((CacheFile) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.utf8();
    }
}
