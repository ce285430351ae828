package app.core;

import java.util.Map;

/**
 * A map entry that is at once a tree node, through parent, left, right and height, and a member of
 * a circular doubly linked list, through next and prev. A header entry links only to itself and
 * anchors the list. Each regular entry splices itself in between the given neighbours when it is
 * built.
 */
public final class LinkedEntry implements Map.Entry {
    public LinkedEntry parent;
    public LinkedEntry left;
    public LinkedEntry right;
    public LinkedEntry next;
    public LinkedEntry prev;
    public Object value;
    public final Object key;
    /**
     * When false, setValue rejects null. Values that have not been set still start as null.
     */
    public final boolean allowNullValues;
    public int height;

    /** Create the header entry. */
    public LinkedEntry(boolean allowNullValues) {
        key = null;
        this.allowNullValues = allowNullValues;
        // A header with no other entries is a one-element circle, so walking from it returns to it
        // at once.
        next = prev = this;
    }

    /** Create a regular entry. */
    public LinkedEntry(boolean allowNullValues, LinkedEntry parent, Object key, LinkedEntry next,
                LinkedEntry prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValues = allowNullValues;
        // A new entry starts as a leaf with no children, so its height is 1.
        height = 1;
        this.next = next;
        this.prev = prev;
        // Both neighbours are relinked here. prev and next must already be adjacent in the list,
        // or other entries are cut out of it.
        prev.next = this;
        next.prev = this;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Object setValue(Object value) {
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) o;
            // Compares only key and value, as the Map.Entry contract requires. Tree links, height
            // and allowNullValues are ignored.
            return (key == null ? that.getKey() == null : key.equals(that.getKey()))
                    && (value == null ? that.getValue() == null : value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, as Map.Entry specifies. A null key and a null value give 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
