package app.core;

/**
 * The disk cache's commit-then-read step (one role of Capability, moved here from that class so that
 * Capability's app roles compile): finishes the editor in mfloww and reads the committed entry back
 * under the cache's lock. Nothing in the app constructs it; it stays out of the build until the disk
 * cache copy it belongs to is written.
 */
public final class CacheCommitRole {
    public final Object mfloww;

    public CacheCommitRole(Object editor) {
        this.mfloww = editor;
    }

    /**
     * Finishing the edit and reading the entry happen under one lock on the cache, so no other
     * cache operation can run between the commit and the lookup. Returns null when no entry
     * exists.
     */
    public CachedValue getCachedValue() {
        CacheEditor editor = (CacheEditor) this.mfloww;
        DiskCache cache = (DiskCache) editor.parent;
        CacheSnapshot snapshot;
        synchronized (cache) {
            editor.finish(true);
            snapshot = cache.getEntry(((DiskCacheEntry2) editor.source).key);
        }
        if (snapshot != null) {
            return new CachedValue(snapshot);
        }
        return null;
    }
}
