/*
 * Immutable carrier that pairs a loaded Drawable with its source uri, a cache level and a batch
 * flag, each assigned once in the constructor.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableResult {
    public final Drawable drawable;
    public final boolean inLastBatch;
    public final CacheLevel mode;
    public final String uri;

    public DrawableResult(Drawable drawable, boolean z, CacheLevel cacheLevel, String str) {
        this.drawable = drawable;
        this.inLastBatch = z;
        this.mode = cacheLevel;
        this.uri = str;
    }
}
