/*
 * Tracks one disk-cache entry: its key, two value lengths, clean and temporary file paths for each
 * value index, flags, and the active editor. edit hands out a lease only when the entry is
 * writable, not readable and has no editor, and every clean file passes the cache validator. An
 * invalid file evicts the entry instead.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class LeaseCount {
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean writable;
    public CacheEditor currentEditor;
    public int editCount;
    public final DiskCache cache;

    public LeaseCount(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // every entry keeps two values
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);

        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();

        // For key k this yields k.0, k.0.tmp, k.1 and k.1.tmp, with setLength trimming back to
        // "k." before each index.
        for(int i = 0; i < 2; ++i) {
            fileBuilder.append(i);
            this.cleanFiles.add(cache.directory.getFile(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(cache.directory.getFile(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }

    }

    public final ReleasableLease edit() {
        if (this.writable && this.currentEditor == null && !this.readable) {
            Iterator iterator = this.cleanFiles.iterator();

            while(iterator.hasNext()) {
                CacheFile file = (CacheFile)iterator.next();
                if (!this.cache.validator.isValid(file)) {
                    try {
                        // Eviction errors are ignored, and the lease is refused either way.
                        this.cache.evict(this);
                    } catch (IOException e) {
                    }

                    return null;
                }
            }

            ++this.editCount;
            return new ReleasableLease(this.cache, this);
        } else {
            return null;
        }
    }
}
