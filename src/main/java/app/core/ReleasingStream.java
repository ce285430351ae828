/*
 * Wraps a cached source so closing it releases a hold on its disk cache entry. Each close drops
 * the entry's open-source count. An entry already marked for removal is removed when its last
 * source closes.
 */
package app.core;

import java.io.IOException;

public final class ReleasingStream extends ForwardingSource2 {
    public final DiskCache pool;
    public final DiskCacheEntry entry;
    public boolean closed;

    public ReleasingStream(SourceWrapper2 source, DiskCache pool, DiskCacheEntry entry) {
        super(source);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The flag makes repeated close calls decrement the count only once.
        if (!closed) {
            closed = true;
            // The count and removal flag are shared with the pool, so the update runs under the
            // pool's lock.
            synchronized (pool) {
                // the last open source of an entry that is pending removal removes it
                if (--entry.sourceCount == 0 && entry.removalPending) {
                    pool.removeEntry(entry);
                }
            }
        }
    }
}
