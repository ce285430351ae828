/*
 * Tracks one key of an LRU disk cache: two numbered clean files and their .tmp dirty counterparts
 * in the cache directory, their byte lengths, a sequence number, the current editor and a counter
 * of wrapped sources. snapshot opens both clean files as sources and bundles them with a copy of
 * the lengths into a CacheSnapshot. When a file is missing, it closes what it opened, asks the
 * cache to remove the entry and returns null.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public int successCount;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean writable;
    public DiskEditor currentEditor;
    public long sequenceNumber;
    public final LruDiskCache diskLruCache;

    public DiskCacheEntry(LruDiskCache diskLruCache, String key) {
        Preconditions2.checkNotNullParameter(key, "key");
        this.diskLruCache = diskLruCache;
        this.key = key;

        diskLruCache.getClass();
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        // Names are built by appending the index and then .tmp to a shared prefix, cutting back to
        // the prefix each time. For key "abc" the entry uses abc.0, abc.0.tmp, abc.1 and
        // abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            this.cleanFiles.add(new File(diskLruCache.directory, fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(new File(diskLruCache.directory, fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final CacheSnapshot snapshot() throws CloneNotSupportedException {
        byte[] emptyBytes = Timeouts2.EMPTY_BYTE_ARRAY;
        // No snapshot unless writable is set. When the cache disallows concurrent reads, there is
        // also none while an editor is attached or readable is set.
        if (!this.writable || (!this.diskLruCache.allowsConcurrentReads && (this.currentEditor != null || this.readable))) {
            return null;
        }
        LruDiskCache diskCache = this.diskLruCache;
        ArrayList arrayList = new ArrayList();
        // The lengths are cloned so the snapshot keeps this moment's values even if the entry's
        // array changes later.
        long[] copy = this.lengths.clone();
        int i = 0;

        try {
            // Lets the compiler accept the FileNotFoundException handler below.
            if (false) {
                throw (FileNotFoundException) null;
            }
            while (true) {
                if (i >= 2) {
                    return new CacheSnapshot(this.diskLruCache, this.key, this.sequenceNumber, arrayList, copy);
                }
                File file = (File) this.cleanFiles.get(i);
                Preconditions2.checkNotNullParameter(file, "file");
                FileSource fileSource = FileSources.open(file);
                Object source = fileSource;
                // Without concurrent reads, each source is wrapped in a ReleasingStream tied to
                // the cache and this entry, and successCount is raised once per wrapped source.
                if (!diskCache.allowsConcurrentReads) {
                    this.successCount++;
                    source = new ReleasingStream(fileSource, diskCache, this);
                }
                arrayList.add(source);
                i++;
            }
        } catch (FileNotFoundException missing) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Timeouts2.closeQuietly((CloseableSource) it.next());
            }
            try {
                diskCache.removeEntry(this);
                return null;
            } catch (IOException e) {
                return null;
            }
        }
    }
}
