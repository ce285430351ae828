package app.core;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final Object backing;
    public long counter;
    public final long limit;

    public LruCache(StatusSource source, long j) {
        this.backing = source;
        this.counter = -1;
        this.limit = j;
    }

    public synchronized Object put(Object obj, Object obj2) {
        int size = getSize(obj2);
        long j = (long) size;
        long j2 = this.limit;
        if (j >= j2) {
            onItemEvicted(obj, obj2);
            return null;
        }
        if (obj2 != null) {
            this.counter += j;
        }
        TaggedValue taggedValue = (TaggedValue) ((LinkedHashMap) this.backing).put(obj, obj2 == null ? null : new TaggedValue(size, obj2));
        if (taggedValue != null) {
            this.counter -= (long) taggedValue.type;
            if (!taggedValue.payload.equals(obj2)) {
                onItemEvicted(obj, taggedValue.payload);
            }
        }
        trimToSize(this.limit);
        return taggedValue != null ? taggedValue.payload : null;
    }

    public void onItemEvicted(Object obj, Object obj2) {
    }

    public synchronized void trimToSize(long j) {
        while (this.counter > j) {
            Iterator it = ((LinkedHashMap) this.backing).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            this.counter -= (long) ((TaggedValue) value).type;
            Object key = entry.getKey();
            it.remove();
            onItemEvicted(key, ((TaggedValue) value).payload);
        }
    }

    public int getSize(Object obj) {
        return 1;
    }

    public synchronized Object get(Object obj) {
        TaggedValue taggedValue;
        taggedValue = (TaggedValue) ((LinkedHashMap) this.backing).get(obj);
        return taggedValue != null ? taggedValue.payload : null;
    }

    public int getRetryDelay() {
        StatusSource source = (StatusSource) this.backing;
        if (!source.isActive()) {
            return 700;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.counter == -1) {
            this.counter = uptimeMillis;
        }
        long j = uptimeMillis - this.counter;
        if (j <= 120000) {
            return 1000;
        }
        return j <= 300000 ? 2000 : 4000;
    }

    public int getTimeout() {
        int i;
        if (((StatusSource) this.backing).isActive()) {
            long j = this.limit;
            if (j > 0) {
                i = Math.min((int) j, 1800000);
            } else {
                i = 1800000;
            }
            return i;
        } else if (this.limit > 0) {
            return Math.min((int) this.limit, 10000);
        } else {
            return 10000;
        }
    }

    public LruCache(long j) {
        this.backing = new LinkedHashMap(100, 0.75f, true);
        this.limit = j;
    }
}
