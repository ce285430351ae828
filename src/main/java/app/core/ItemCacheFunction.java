package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Records key under keyField in the cache editor and keeps the stored count from passing 29 by
 * evicting the smallest stored value.
 */
public final class ItemCacheFunction implements Transform2 {
    public final ItemCache store;
    public final String key;
    public final String itemId;
    public final CacheKey keyField;

    public ItemCacheFunction(ItemCache store, String key, String itemId, CacheKey keyField) {
        this.store = store;
        this.key = key;
        this.itemId = itemId;
        this.keyField = keyField;
    }

    @Override  // app.core.Transform2
    public final Object apply(Object obj) {
        ItemCache cache = this.store;
        String key = this.key;
        String itemId = this.itemId;
        CacheKey keyField = this.keyField;
        CacheEditor2 editor = (CacheEditor2) obj;
        // If key is already the owner, the count is left alone. Only a changed itemId triggers
        // removal and re-adding.
        if (((String) CacheValues.getOrDefault(editor, ItemCache.ownerKey, "")).equals(key)) {
            CacheKey existing = cache.findEntry(editor, key);
            if (existing == null || existing.name.equals(itemId)) {
                return null;
            }
            synchronized (cache) {
                cache.removeEntry(editor, key);
                HashSet keys = new HashSet<>((Collection) CacheValues.getOrDefault(editor, keyField, new HashSet<>()));
                keys.add(key);
                editor.put(keyField, keys);
            }
            return null;
        }
        CacheKey countKey = ItemCache.countKey;
        long count = (Long) CacheValues.getOrDefault(editor, countKey, 0L);
        // Fires only when the count is exactly 29. The eviction drops it to 28, so the final write
        // stores 29 again.
        if (count + 1L == 30L) {
            synchronized (cache) {
                // The count is read again under the cache lock before it is decremented.
                long currentCount = (Long) CacheValues.getOrDefault(editor, countKey, 0L);
                String oldestName = "";
                Set oldestSet = new HashSet<>();
                String oldestValue = null;
                // Find the smallest value held in any set-valued entry
                for (Map.Entry entry : (Set<Map.Entry>) editor.getAll().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        Set value = (Set) entry.getValue();
                        for (String candidate : (Set<String>) value) {
                            // Uses plain string order. On a tie the first value found is kept.
                            if (oldestValue != null && oldestValue.compareTo(candidate) <= 0) {
                                continue;
                            }
                            oldestName = ((CacheKey) entry.getKey()).name;
                            oldestValue = candidate;
                            oldestSet = value;
                        }
                    }
                }
                // The set is copied so the one returned by getAll is not changed in place.
                HashSet trimmed = new HashSet<>(oldestSet);
                trimmed.remove(oldestValue);
                editor.put(Keys.keyFor(oldestName), trimmed);
                CacheKey currentCountKey = ItemCache.countKey;
                count = currentCount - 1L;
                editor.putValue(currentCountKey, count);
            }
        }
        // The set is copied before adding, and a duplicate key leaves it the same size.
        HashSet keys = new HashSet<>((Collection) CacheValues.getOrDefault(editor, keyField, new HashSet<>()));
        keys.add(key);
        editor.put(keyField, keys);
        editor.putValue(ItemCache.countKey, count + 1L);
        // Setting key as owner sends the next call with the same key through the first branch.
        editor.putValue(ItemCache.ownerKey, key);
        return null;
    }
}
