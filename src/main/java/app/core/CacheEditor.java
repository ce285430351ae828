/*
 * Releases one edit lease on a DiskCache entry. The closed flag turns repeated close calls into
 * no-ops, and the decrement runs while holding the cache's monitor.
 */
package app.core;

import java.io.Closeable;

public final class CacheEditor implements Closeable, AutoCloseable {
    public final DiskCache registry;
    public final LeaseCount count;
    public boolean closed;

    public CacheEditor(DiskCache diskCache, LeaseCount leaseCount) {
        this.registry = diskCache;
        this.count = leaseCount;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache1 = this.registry;
        synchronized (diskCache1) {
            LeaseCount leaseCount = this.count;
            int i = leaseCount.editCount - 1;
            leaseCount.editCount = i;
            // The last editor of a readable entry removes it: editCount 1 drops to 0 and
            // removeEntry runs.
            if (i == 0 && leaseCount.readable) {
                KeyPattern keyPattern = DiskCache.keyPattern;
                diskCache1.removeEntry(leaseCount);
            }
        }
    }
}
