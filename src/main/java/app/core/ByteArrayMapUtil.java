/*
 * Looks up a key in an editor's cache and returns the stored value. When the lookup yields null,
 * it returns the given default instead.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;

public abstract class ByteArrayMapUtil {
    public static CachedValue cachedValue;

    /**
     * A byte array value is copied before it is returned, so callers cannot change the cached
     * array in place. Any other value is returned as is.
     */
    public static final Object getBytesOrDefault(CacheEditor2 cacheEditor2, CacheKey cacheKey, Serializable serializable) {
        Preconditions2.checkNotNullParameter(cacheEditor2, "<this>");
        Preconditions2.checkNotNullParameter(cacheKey, "key");
        Object obj = cacheEditor2.cache.get(cacheKey);
        if (obj instanceof byte[]) {
            obj = Arrays.copyOf((byte[]) obj, ((byte[]) obj).length);
            Preconditions2.checkNotNullExpressionValue(obj, "copyOf(this, size)");
        }
        return obj == null ? serializable : obj;
    }
}
