package app.core;

import java.util.concurrent.ConcurrentMap;

/** A storage manager's memoized function whose values may be null (SafeLazyImpl.createCached). */
public final class CachingMap extends MemoizedMap {
    public CachingMap(SafeLazyImpl storageManager, ConcurrentMap map, Transform2 compute) {
        super(storageManager, map, compute, 0);
    }
}
