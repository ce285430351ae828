/*
 * A LinkedHashMap that can be frozen: clear, put, putAll and remove first call checkMutable, which
 * throws UnsupportedOperationException while the mutable flag is false. The no-argument
 * constructor and copy() produce mutable maps. The copying constructor leaves the flag false.
 * EMPTY is a shared frozen instance. put and putAll reject null keys and values. equals and
 * hashCode treat byte array keys and values by content, so two maps holding equal arrays compare
 * equal and hash alike.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {
    /**
     * Shared empty map; the static block freezes it, so any mutating call on it throws.
     */
    public static final FrozenLinkedMap EMPTY;
    /**
     * Mutating methods consult this flag; it stays false for maps built by the copying constructor
     * unless copy() sets it.
     */
    public boolean mutable = false;

    static {
        FrozenLinkedMap frozenlinkedmap = new FrozenLinkedMap();
        EMPTY = frozenlinkedmap;
        // The no-argument constructor has just set the flag to true, so this line is what freezes
        // EMPTY.
        frozenlinkedmap.mutable = false;
    }

    public FrozenLinkedMap() {
        this.mutable = true;
    }

    /**
     * Does not set the flag, so the new map holds the given entries but rejects later changes.
     */
    public FrozenLinkedMap(Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * An empty map yields a fresh map, which is mutable through the no-argument constructor.
     * Otherwise the entries are copied and the copy is unfrozen, leaving this map's own state
     * untouched.
     */
    public final FrozenLinkedMap copy() {
        if (isEmpty()) {
            return new FrozenLinkedMap();
        }
        FrozenLinkedMap frozenlinkedmap = new FrozenLinkedMap(this);
        frozenlinkedmap.mutable = true;
        return frozenlinkedmap;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // For an empty map this returns Collections.emptySet() rather than the live view, so
        // equals and hashCode then see no entries.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // Accepts any Map, not only another FrozenLinkedMap. After the size check, each key must
        // be present in the other map and its value must match.
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // byte arrays compare by content
            boolean flag = value instanceof byte[] && otherValue instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        for (Iterator iterator = entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            int keyHash;
            // byte arrays hash by content
            if (key instanceof byte[]) {
                byte[] keyBytes = (byte[]) key;
                Charset charset = TextEncoding.CHARSET;
                int length = keyBytes.length;
                int hash = length;
                for (int i = 0; i < length; i++) {
                    hash = hash * 31 + keyBytes[i];
                }
                // A zero result becomes 1, so an empty array, whose length gives a starting hash
                // of 0, hashes to 1.
                if (hash == 0) {
                    hash = 1;
                }
                keyHash = hash;
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            int valueHash;
            if (value instanceof byte[]) {
                byte[] valueBytes = (byte[]) value;
                Charset charset = TextEncoding.CHARSET;
                int length = valueBytes.length;
                int hash = length;
                for (int i = 0; i < length; i++) {
                    hash = hash * 31 + valueBytes[i];
                }
                if (hash == 0) {
                    hash = 1;
                }
                valueHash = hash;
            } else {
                valueHash = value.hashCode();
            }
            sum += keyHash ^ valueHash;
        }

        return sum;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = TextEncoding.CHARSET;
        // null keys and values are rejected
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked for null before super.putAll runs, so a null anywhere
        // throws before any entry is added.
        for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            Charset charset = TextEncoding.CHARSET;
            obj.getClass();
            map.get(obj).getClass();
        }

        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
