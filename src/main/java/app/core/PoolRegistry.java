/*
 * Maps int keys to ScrapPool instances and creates a pool on first request, so getPool never
 * returns null.
 */
package app.core;

import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class PoolRegistry {
    public final SparseArray pools = new SparseArray();
    public int count = 0;
    public final Set identitySet = Collections.newSetFromMap(new IdentityHashMap());

    public final ScrapPool getPool(int i) {
        SparseArray sparseArray = this.pools;
        ScrapPool pool = (ScrapPool) sparseArray.get(i);
        // A miss creates and stores an empty pool, so later calls with the same key return that
        // same instance.
        if (pool == null) {
            ScrapPool newPool = new ScrapPool();
            sparseArray.put(i, newPool);
            return newPool;
        }
        return pool;
    }
}
