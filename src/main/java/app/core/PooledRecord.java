/*
 * Recyclable record holding a count and a pair of RecyclerView item holder infos, drawn from a
 * shared pool of up to 20.
 */
package app.core;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

public final class PooledRecord {
    public static final Pools.SimplePool POOL = new Pools.SimplePool(20);
    public int count;
    public ItemHolderInfo first;
    public ItemHolderInfo second;

    // Reuses a pooled instance when one is available
    public static PooledRecord obtain() {
        // An empty pool yields null, so a fresh record is built; a reused record keeps its earlier
        // field values, since nothing here resets them.
        PooledRecord record = (PooledRecord) POOL.acquire();
        return record == null ? new PooledRecord() : record;
    }
}
