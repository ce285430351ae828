package app.core;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class CacheHolder2 {
    public static final CacheHolder2 INSTANCE = new CacheHolder2();
    public PackageManagerWrapper diskCache = null;

    /**
     * Creates one shared package manager wrapper on first use, under a lock on INSTANCE. The
     * application context is preferred so no shorter-lived context is kept. Later callers'
     * contexts are ignored.
     */
    public static PackageManagerWrapper getDiskCache(Context context) {
        PackageManagerWrapper diskCache;
        CacheHolder2 cacheHolder = INSTANCE;
        synchronized (cacheHolder) {
            if (cacheHolder.diskCache == null) {
                cacheHolder.diskCache = new PackageManagerWrapper(context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context);
            }
            diskCache = cacheHolder.diskCache;
        }
        return diskCache;
    }
}
