package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Guarded mutators throw once mutable is false. Null keys and values are rejected, and byte arrays
 * compare and hash by content.
 */
public final class FrozenLinkedMap extends LinkedHashMap {
    public static final FrozenLinkedMap EMPTY;
    public boolean mutable = false;

    static {
        FrozenLinkedMap frozenlinkedmap = new FrozenLinkedMap();
        EMPTY = frozenlinkedmap;
        // The no-argument constructor set mutable to true, so EMPTY has to be frozen again here.
        frozenlinkedmap.mutable = false;
    }

    public FrozenLinkedMap() {
        this.mutable = true;
    }

    /**
     * Leaves mutable at its false initializer, so this map starts frozen unless the caller
     * unfreezes it.
     */
    public FrozenLinkedMap(Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final FrozenLinkedMap copy() {
        // The result is always mutable; an empty source just yields a fresh map.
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
        // An empty map hands out an immutable empty set instead of a live view.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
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
            Object obj1 = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // byte arrays compare by content
            boolean flag = obj1 instanceof byte[] && obj2 instanceof byte[]
                    ? Arrays.equals((byte[]) obj1, (byte[]) obj2) : obj1.equals(obj2);
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Iterator iterator = entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            int k;
            // byte arrays hash by content
            if (key instanceof byte[]) {
                byte[] abyte0 = (byte[]) key;
                Charset charset = TextEncoding.CHARSET;
                int length = abyte0.length;
                int l = length;
                for (int i1 = 0; i1 < length; i1++) {
                    l = l * 31 + abyte0[i1];
                }
                if (l == 0) {
                    l = 1;
                }
                k = l;
            } else {
                k = key.hashCode();
            }
            Object obj = entry.getValue();
            int j;
            if (obj instanceof byte[]) {
                byte[] abyte1 = (byte[]) obj;
                Charset charset1 = TextEncoding.CHARSET;
                int length1 = abyte1.length;
                int l1 = length1;
                for (int i2 = 0; i2 < length1; i2++) {
                    l1 = l1 * 31 + abyte1[i2];
                }
                if (l1 == 0) {
                    l1 = 1;
                }
                j = l1;
            } else {
                j = obj.hashCode();
            }
            // Summing key^value per entry makes the hash independent of iteration order.
            i += k ^ j;
        }

        return i;
    }

    @Override
    public final Object put(Object obj, Object obj1) {
        // Frozen-state check runs first, so a frozen map throws UnsupportedOperationException even
        // for null arguments.
        checkMutable();
        Charset charset = TextEncoding.CHARSET;
        // null keys and values are rejected
        obj.getClass();
        obj1.getClass();
        return super.put(obj, obj1);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before anything is inserted, so a null leaves the map
        // unchanged.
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
