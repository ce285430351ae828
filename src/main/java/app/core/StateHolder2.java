package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The id pool of AttributeSet2's attribute kinds (kotlin-reflect's TypeRegistry role): each key name gets its own
 * small int, the next free one, the first time it is asked for. The argument is the pool's initial capacity.
 */
public final class StateHolder2 {

    private final ConcurrentHashMap<String, Integer> ids;
    private final AtomicInteger nextId = new AtomicInteger();

    public StateHolder2(int initialCapacity) {
        ids = new ConcurrentHashMap<>(initialCapacity);
    }

    public int getId(String key) {
        return ids.computeIfAbsent(key, name -> nextId.getAndIncrement());
    }
}
