/*
 * Bounded cache whose behavior depends on its constructor. The ConfigService form holds at most 20
 * entries and, on a miss, loads the app's stored config bytes from the database. It parses them
 * and stores them through the service, then returns what the service's configCache holds for that
 * id. The ValueHolder2 form writes each removed bitmap entry back to its holder's target and
 * weighs entries by their generation. Every other callback delegates to BoundedCache.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ConfigCacheLoader extends BoundedCache {
    
    public final int variant;
    public final Object owner;
    
    public ConfigCacheLoader(ConfigService service) {
        // Fixed capacity of 20 for the service-backed form.
        super(20);
        this.variant = 1;
        Objects.requireNonNull(service);
        this.owner = service;
    }
    
    public ConfigCacheLoader(int maxSize, ValueHolder2 holder) {
        super(maxSize);
        this.variant = 0;
        this.owner = holder;
    }
    
    @Override
    public Object createValue(Object key) {
        Object obj;
        switch (this.variant) {
            case 1:
                String appId = (String) key;
                Preconditions4.checkNotEmpty(appId);
                ConfigService service = (ConfigService) this.owner;
                // Loading reads the database, so the service is required to be on its worker
                // thread, and the id is checked before and after that check.
                service.checkOnWorkerThread();
                Preconditions4.checkNotEmpty(appId);
                ConfigDatabase database = service.storageHolder.database;
                Clock.checkInitialized(database);
                Completion stored = database.queryConfig(appId);
                // When the database has no row for the id, the miss produces null and nothing is
                // stored.
                if (stored == null) {
                    obj = null;
                } else {
                    DiagnosticsLogger logger = ((AppMeasurementHost) service.host).logger;
                    AppMeasurementHost.ensureInitialized(logger);
                    logger.debugLog.log(appId, "Populate EES config from database on cache miss. appId");
                    // The stored bytes are parsed and stored through the service, and the returned
                    // value is read back from configCache rather than taken from the parse.
                    service.storeConfig(appId, service.parseConfig(appId, (byte[]) stored.value));
                    BoundedCache cache = service.configCache;
                    cache.getClass();
                    // The entries are copied into a new map while the cache lock is held, so the
                    // lookup below runs without the lock.
                    LinkedHashMap<String, EesConfig> map = new LinkedHashMap<>();
                    // Snapshot the cache entries while holding the cache lock.
                    synchronized ((InstanceFactory) cache.lock) {
                        Iterable iterable = ((LruCacheMap) cache.entryMap).backingMap.entrySet();
                        Preconditions2.checkNotNullValue(iterable, "map.entries");
                        for (Map.Entry<String, EesConfig> entry : (Iterable<Map.Entry<String, EesConfig>>) iterable) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Returns null if configCache holds no entry for appId at the moment of the
                    // snapshot.
                    EesConfig cached = map.get(appId);
                    obj = cached;
                }
                return obj;
            default:
                return super.createValue(key);
        }
    }
    
    @Override
    public void onEntryRemoved(Object key, Object value, Object old) {
        switch (this.variant) {
            case 0:
                // Each removed entry's bitmap, values and generation are passed to the holder
                // target's putBitmap.
                CacheKey cacheKey = (CacheKey) key;
                CachedBitmap entry = (CachedBitmap) value;
                CachedBitmap previous = (CachedBitmap) old;
                ((ConfigHolder2) ((ValueHolder2) this.owner).target)
                        .putBitmap(cacheKey, entry.bitmap, entry.values, entry.generation);
                return;
            default:
                super.onEntryRemoved(key, value, old);
                return;
        }
    }
    
    @Override
    public int measureSize(Object key, Object value) {
        switch (this.variant) {
            case 0:
                CacheKey cacheKey = (CacheKey) key;
                // An entry's weight is its generation value instead of one per entry.
                return ((CachedBitmap) value).generation;
            default:
                return super.measureSize(key, value);
        }
    }
}
