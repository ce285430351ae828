package app.core;

import java.security.MessageDigest;

/**
 * A cache key of the image loader: equal keys name the same cached data, and each key writes its
 * identity into the digest the disk cache's file name comes from.
 */
public interface DigestKey {
    void updateDigest(MessageDigest digest);
}
