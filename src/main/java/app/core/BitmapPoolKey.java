/*
 * Reusable map key that pairs an int size with a bitmap config. Two keys are equal when both
 * fields match, so a pooled key can be refilled and used for lookups. offer returns the key to the
 * pool that created it.
 */
package app.core;

import android.graphics.Bitmap;

/** A class to hold size and configuration as a key in maps. */
public final class BitmapPoolKey implements PooledKey {
    public final BitmapKeyPool keyPool;

    public int size;
    public Bitmap.Config config;

    public BitmapPoolKey(BitmapKeyPool keyPool) {
        this.keyPool = keyPool;
    }

    @Override
    public void offer() {
        keyPool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BitmapPoolKey) {
            BitmapPoolKey other = (BitmapPoolKey) o;
            return size == other.size && EqualityUtil.bothNullOrEqual(config, other.config);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always hash alike. A null
        // config adds 0, matching equals, which treats two null configs as equal.
        int result = size;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return BitmapKeyFormatter.describe(size, config);
    }
}
