package app.core;

import java.util.HashMap;

/**
 * Keeps a HashMap from keys to MapNode entries next to the base cache.
 */
public final class ObjectCache2 extends BaseCache {
    public final HashMap entries = new HashMap();

    @Override
    public final MapNode getEntry(Object key) {
        // Looks only in the local map and returns null for an absent key.
        return (MapNode) entries.get(key);
    }

    @Override
    public final Object removeEntry(Object key) {
        // The base class removes first, and the local map is cleaned afterwards. The base's return
        // value passes through unchanged.
        Object e = super.removeEntry(key);
        entries.remove(key);
        return e;
    }
}
