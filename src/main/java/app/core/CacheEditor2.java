package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Preference values keyed by CacheKey, the copies' form of DataStore's MutablePreferences: values go in through
 * put until the editor is frozen (the form handed back to the store), after which put refuses.
 */
public final class CacheEditor2 {
    public final Map<CacheKey, Object> map;
    private final boolean frozen;

    public CacheEditor2(Map<CacheKey, Object> map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    /** A read-only copy of the values by key. */
    public Map<CacheKey, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    /** Stores the value under the key, a set as a read-only copy; a null value removes the key. */
    public void put(CacheKey key, Object value) {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        if (value == null) {
            map.remove(key);
        } else if (value instanceof Set) {
            map.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value)));
        } else {
            map.put(key, value);
        }
    }
}
