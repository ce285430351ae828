package app.core;

import android.content.Context;

public final class CacheHolder2 {
    public static final CacheHolder2 INSTANCE = new CacheHolder2();
    public CacheStore diskCache = null;

    /**
     * Creates one shared CacheStore on first use, under a lock on INSTANCE. The application
     * context is preferred so no shorter-lived context is kept. Later callers' contexts are
     * ignored.
     */
    public static CacheStore getDiskCache(Context context) {
        CacheStore diskCache;
        CacheHolder2 cacheHolder = INSTANCE;
        synchronized (cacheHolder) {
            if (cacheHolder.diskCache == null) {
                cacheHolder.diskCache = new CacheStore(context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context, 2);
            }
            diskCache = cacheHolder.diskCache;
        }
        return diskCache;
    }
}
