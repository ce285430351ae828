/*
 * Plays two roles, depending on the constructor. Built with a limit alone, it is a size-bounded
 * cache over an access-ordered LinkedHashMap: put adds each entry's size to counter, and
 * trimToSize drops least recently used entries until the total fits. Built with a StatusSource,
 * counter starts at -1 and serves as a start time for getRetryDelay.
 */
package app.core;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final Object backing;
    public long counter;
    public final long limit;

    public LruCache(StatusSource source, long limit) {
        this.backing = source;
        this.counter = -1;
        this.limit = limit;
    }

    /**
     * Example with limit 3 and every item of size 1: the fourth put raises counter to 4, and
     * trimToSize evicts the eldest entry. An item at least as large as the limit is never stored
     * and goes straight to onItemEvicted.
     */
    public synchronized Object put(Object key, Object value) {
        int size = getSize(value);
        long itemSize = (long) size;
        if (itemSize >= this.limit) {
            onItemEvicted(key, value);
            return null;
        }
        if (value != null) {
            this.counter += itemSize;
        }
        TaggedValue taggedValue = (TaggedValue) ((LinkedHashMap) this.backing).put(key, value == null ? null : new TaggedValue(size, value));
        // Replacing a key subtracts the old entry's size; the old payload is reported as evicted
        // only when it differs from the new value.
        if (taggedValue != null) {
            this.counter -= (long) taggedValue.type;
            if (!taggedValue.payload.equals(value)) {
                onItemEvicted(key, taggedValue.payload);
            }
        }
        trimToSize(this.limit);
        return taggedValue != null ? taggedValue.payload : null;
    }

    public void onItemEvicted(Object key, Object value) {
    }

    public synchronized void trimToSize(long maxSize) {
        // The first entry is the least recently accessed one, because get moves each entry it
        // reads to the end of the access-ordered map.
        while (this.counter > maxSize) {
            Iterator it = ((LinkedHashMap) this.backing).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            this.counter -= (long) ((TaggedValue) value).type;
            Object key = entry.getKey();
            it.remove();
            onItemEvicted(key, ((TaggedValue) value).payload);
        }
    }

    public int getSize(Object value) {
        return 1;
    }

    public synchronized Object get(Object key) {
        TaggedValue taggedValue;
        taggedValue = (TaggedValue) ((LinkedHashMap) this.backing).get(key);
        return taggedValue != null ? taggedValue.payload : null;
    }

    /**
     * The first call stamps counter with the current uptime. After that, up to 2 minutes gives
     * 1000, up to 5 minutes gives 2000, and longer gives 4000. An inactive source gets 700.
     */
    public int getRetryDelay() {
        StatusSource source = (StatusSource) this.backing;
        if (!source.isActive()) {
            return 700;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.counter == -1) {
            this.counter = uptimeMillis;
        }
        long elapsed = uptimeMillis - this.counter;
        if (elapsed <= 120000) {
            return 1000;
        }
        return elapsed <= 300000 ? 2000 : 4000;
    }

    /**
     * When active, returns the limit capped at 1800000, or 1800000 when the limit is not positive;
     * when inactive, the same with 10000.
     */
    public int getTimeout() {
        int timeout;
        if (((StatusSource) this.backing).isActive()) {
            long limit = this.limit;
            if (limit > 0) {
                timeout = Math.min((int) limit, 1800000);
            } else {
                timeout = 1800000;
            }
            return timeout;
        } else if (this.limit > 0) {
            return Math.min((int) this.limit, 10000);
        } else {
            return 10000;
        }
    }

    public LruCache(long limit) {
        this.backing = new LinkedHashMap(100, 0.75f, true);
        this.limit = limit;
    }
}
