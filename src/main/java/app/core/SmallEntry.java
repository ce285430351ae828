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

    public SmallEntry(SmallSortedMap entryMap, Comparable key, Object value) {
        this.map = entryMap;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {

        // Throws if other is not a SmallEntry or if this key is null.
        return this.key.compareTo(((SmallEntry) other).key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object otherKey = entry.getKey();
        Comparable comparable = this.key;
        return (comparable == null ? otherKey == null : comparable.equals(otherKey)) && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()));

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
        int valueHash = 0;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // XOR of the key and value hashes, with null as 0, as Map.Entry requires.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        // The owning map is checked first, so a rejected write leaves the value unchanged.
        this.map.checkMutable();
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        // The builder is sized to exactly key + "=" + value.
        return ClassRegistry2.joinParts(new StringBuilder(String.valueOf(this.key).length() + 1 + String.valueOf(this.value).length()), String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
