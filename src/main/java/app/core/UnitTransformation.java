/*
 * Identity transformation: it returns the given resource regardless of context or size, and adds
 * nothing to the disk cache key.
 */
package app.core;

import android.content.Context;

import java.security.MessageDigest;

public final class UnitTransformation implements Transformation2 {
    public static final UnitTransformation INSTANCE;

    static {
        INSTANCE = new UnitTransformation();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
