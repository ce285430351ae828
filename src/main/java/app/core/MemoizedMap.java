package app.core;

import java.util.concurrent.ConcurrentMap;

/**
 * A function memoized in a map by a storage manager (SafeLazyImpl.createMapped): each key's value is
 * computed once and kept; a computation that asks for its own key fails as a recursion. Kind 1 refuses
 * a null value; kind 0 keeps it (CachingMap).
 */
public class MemoizedMap implements Transform2 {
    private static final Object NULL_VALUE = new Object();
    private static final Object COMPUTING = new Object();

    public final SafeLazyImpl storageManager;
    public final ConcurrentMap map;
    public final Transform2 compute;
    public final int kind;

    public MemoizedMap(SafeLazyImpl storageManager, ConcurrentMap map, Transform2 compute, int kind) {
        this.storageManager = storageManager;
        this.map = map;
        this.compute = compute;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        Object value = map.get(key);
        if (value != null && value != COMPUTING) {
            return value == NULL_VALUE ? null : value;
        }
        synchronized (this) {
            value = map.get(key);
            if (value == COMPUTING) {
                storageManager.recursionError(key, "");
            }
            if (value != null) {
                return value == NULL_VALUE ? null : value;
            }
            map.put(key, COMPUTING);
            try {
                value = compute.invoke(key);
            } catch (RuntimeException | Error e) {
                map.remove(key);
                throw e;
            }
            if (value == null && kind == 1) {
                map.remove(key);
                throw new AssertionError("compute() returned null under " + storageManager);
            }
            map.put(key, value == null ? NULL_VALUE : value);
            return value;
        }
    }
}
