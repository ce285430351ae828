package app.core;

import java.util.Map;

/**
 * Entries are ordered by key only, while equals and hashCode use key and value. compareTo can
 * return 0 for entries that are not equal.
 */
public final class SmallEntry implements Comparable, Map.Entry {
    public final Comparable key;
    public Object value;
    public final SmallSortedMap map;

    public SmallEntry(SmallSortedMap entryMap, Comparable comarable, Object obj) {
        this.map = entryMap;
        this.key = comarable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {

        // Throws if obj is not a SmallEntry or if this key is null.
        return this.key.compareTo(((SmallEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = entry.getKey();
        Comparable comparable = this.key;
        return (comparable == null ? obj2 == null : comparable.equals(obj2)) && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()));

    }

    @Override
    public final Object getKey() {

        return this.key;
    }

    @Override
    public final Object getValue() {

        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // XOR of the key and value hashes, with null as 0, as Map.Entry requires.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        // The owning map is checked first, so a rejected write leaves the value unchanged.
        this.map.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        // The builder is sized to exactly key + "=" + value.
        return ClassRegistry2.joinParts(new StringBuilder(String.valueOf(this.key).length() + 1 + String.valueOf(this.value).length()), String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
