/*
 * Static holder that, once at class initialization, builds a shared LruStore (constructed with 25)
 * and a shared TypeDispatcher.
 */
package app.core;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class CacheHolder {

    public static final LruStore lruCache;
    public static final TypeDispatcher sharedHelper;

    static {
        LruStore store = new LruStore(25);
        new HashMap<>(0, 0.75F);
        new LinkedHashSet<>();
        lruCache = store;
        sharedHelper = new TypeDispatcher();
    }
}
