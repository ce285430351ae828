package app.core;

import java.security.MessageDigest;

/** Writes an option's key bytes and value into a cache key's digest. */
public interface CacheKeyWriter {
    void updateCacheKey(byte[] keyBytes, Object value, MessageDigest digest);
}
