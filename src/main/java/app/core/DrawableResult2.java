/*
 * Holds an immutable image result: a drawable, its request and a CacheLevel, an optional
 * memory-cache key and tag, and two flags. equals and hashCode cover all seven fields, so two
 * results built from equal parts compare equal and can serve as map keys.
 */
package app.core;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;
import coil.request.ImageRequest;

public final class DrawableResult2 extends DrawableProvider {
    public final Drawable drawable;
    public final ImageRequest cacheKey;
    public final CacheLevel dataSource;
    public final String tag;
    public final MemoryCache.Key transformation;
    public final boolean isFromCache;
    public final boolean isRounded;

    public DrawableResult2(Drawable drawable, ImageRequest cacheKey, CacheLevel dataSource, MemoryCache.Key transformation, String tag, boolean isFromCache, boolean isRounded) {
        this.drawable =  drawable ;
                       this.cacheKey =  cacheKey ;
               this.dataSource =  dataSource ;
        this.transformation =  transformation ;
        this.isRounded = isRounded;
        this.isFromCache = isFromCache;
        this.tag = tag;
    }

    @Override
    public Drawable getDrawable() {
                return this.drawable;
    }

    @Override
    public ImageRequest getBackgroundShape() {
        // getBackgroundShape hands back the stored ImageRequest, not a shape object.
        return this.cacheKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableResult2)) {
            return false;
        }
        DrawableResult2 i = (DrawableResult2) other;
        // dataSource is compared by reference with ==, while the other object fields go through
        // Preconditions2.equal.
        if (Preconditions2.equal(this.drawable, i.drawable) && Preconditions2.equal(this.cacheKey, i.cacheKey) && this.dataSource == i.dataSource && Preconditions2.equal(this.transformation, i.transformation) && Preconditions2.equal(this.tag, i.tag) && this.isFromCache == i.isFromCache && this.isRounded == i.isRounded) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        MemoryCache.Key transformation = this.transformation;
        // Uses the usual 31-multiplier hash in field order; drawable, cacheKey and dataSource are
        // dereferenced directly and must be non-null, while a null transformation or tag adds 0.
        int i31 = (((((((((((this.drawable.hashCode() * 31) + this.cacheKey.hashCode()) * 31) + this.dataSource.hashCode()) * 31) + (transformation != null ? transformation.hashCode() : 0)) * 31) + (this.tag != null ? this.tag.hashCode() : 0)) * 31) + Boolean.hashCode(this.isFromCache)) * 31) + Boolean.hashCode(this.isRounded);
        return i31;
    }
}
