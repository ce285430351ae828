package app.core;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Changes a decoded image (crops, scales...) to fit a size; equal transformations write the same
 * identity into the disk cache key.
 */
public interface Transformation2 {
    Resource transform(Context context, Resource resource, int width, int height);

    void updateDiskCacheKey(MessageDigest digest);
}
