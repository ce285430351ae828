/*
 * Every mutating override resets hashCache to 0 before delegating, so the next hashCode call
 * recomputes from SimpleArrayMap.
 */
package app.core;

// Array map that caches its hash code until the next modification.
public final class CachedHashMap extends SimpleArrayMap {

    /**
     * Zero means nothing is cached. Any nonzero value holds only until the next put, putAll,
     * setValueAt, removeAt or clear.
     */
    public int hashCache;

    @Override
    public final Object setValueAt(int index, Object value) {
        hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final void putAll(SimpleArrayMap map) {
        hashCache = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int index) {
        hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Zero doubles as the not-computed marker, so a map whose hash really is 0 recomputes on
        // every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public final Object put(Object key, Object value) {
        hashCache = 0;
        return super.put(key, value);
    }

    public CachedHashMap(int capacity) {
        super(capacity);
    }
}
