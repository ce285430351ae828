package app.core;

/**
 * BaseCache: the copy of AndroidX's SafeIterableMap under ObjectCache2: entries in insertion order, chained
 * through MapNode's next/previous links from start to end.
 */
public class BaseCache {
    public MapNode start;
    public MapNode end;
    public int size;

    /** The entry of the key, found by walking the chain from the start; null when the key has none. */
    public MapNode getEntry(Object key) {
        MapNode node = this.start;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /** Unlinks the key's entry and returns its value; null when the key has none. */
    public Object removeEntry(Object key) {
        MapNode node = getEntry(key);
        if (node == null) {
            return null;
        }
        this.size--;
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            this.start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            this.end = node.previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }
}
