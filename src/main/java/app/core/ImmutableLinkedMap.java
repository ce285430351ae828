/*
 * Insertion-ordered map that can be frozen: each mutating method calls checkMutable first and
 * throws UnsupportedOperationException once mutable is false. Null keys and values are rejected on
 * insertion. Byte-array values are compared and hashed by content. The shared EMPTY instance is
 * frozen when the class is initialised, so callers that need a changeable map use mutableCopy.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public boolean mutable;
    /**
     * Shared frozen empty map; any attempt to change it throws.
     */
    public static final ImmutableLinkedMap EMPTY;

    static {
        ImmutableLinkedMap immutableLinkedMap = new ImmutableLinkedMap();
        EMPTY = immutableLinkedMap;
        immutableLinkedMap.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * This constructor leaves mutable at its default false. A map built with it rejects changes
     * until the flag is set, as mutableCopy does.
     */
    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    /**
     * Byte arrays are hashed by content, starting from the length. For {1, 2} the hash starts at
     * 2, then becomes 2*31+1 = 63, then 63*31+2 = 1955. A result of 0 becomes 1. Counted values
     * are refused, and a null value throws NullPointerException.
     */
    public static int hashOf(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Charset charset = Encodings.UTF_8;
            int length = bytes.length;
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = (hash * 31) + bytes[i];
            }
            if (hash == 0) {
                return 1;
            }
            return hash;
        } else if (value instanceof Counted) {
            throw new UnsupportedOperationException();
        } else {
            return value.hashCode();
        }
    }

    /**
     * Always returns a new mutable map, so later puts and removes on the copy do not reach this
     * one. An empty source skips the copy.
     */
    public final ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap immutableLinkedMap = new ImmutableLinkedMap(this);
        immutableLinkedMap.mutable = true;
        return immutableLinkedMap;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared immutable empty set instead of a live view.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            // Sizes must match first. Then each key must be present in the other map with an equal
            // value: byte arrays compare by contents, other values by equals.
            if (size() == map.size()) {
                Iterator it = entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object otherValue = map.get(entry.getKey());
                    if (value instanceof byte[]) {
                        if (otherValue instanceof byte[]) {
                            if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                                return false;
                            }
                            continue;
                        }
                    }
                    if (!value.equals(otherValue)) {
                        return false;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing makes the hash independent of iteration order. Using hashOf on both key and
            // value makes byte arrays hash by content, matching equals.
            sum += hashOf(entry.getValue()) ^ hashOf(entry.getKey());
        }
        return sum;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = Encodings.UTF_8;
        // These getClass calls throw NullPointerException for a null key or value before anything
        // is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked before super.putAll runs, so a single null key or value leaves
        // this map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = Encodings.UTF_8;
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
