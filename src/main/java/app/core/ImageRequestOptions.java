/*
 * Immutable value object bundling the settings for one image request: four dispatchers, a
 * ViewTargetFactory2, a MatchMode, bitmap config, two boolean flags, three optional drawables and
 * three cache policies. It is built once through the constructor and compared by value through
 * equals and hashCode, which agree field by field so instances can serve as map keys or cache
 * keys.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil.request.CachePolicy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageRequestOptions {
    public final CoroutineDispatcher memoryCachePolicy;
    public final CoroutineDispatcher diskCachePolicy;
    public final CoroutineDispatcher networkCachePolicy;
    public final CoroutineDispatcher interceptorPolicy;
    public final ViewTargetFactory2 transition;
    public final MatchMode sizeResolver;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    /**
     * The placeholder, error and fallback drawables may be null; every other reference field is
     * dereferenced in hashCode and so must be non-null.
     */
    public final Drawable placeholder;
    public final Drawable error;
    public final Drawable fallback;
    public final CachePolicy precision;
    public final CachePolicy scale;
    public final CachePolicy parameters;

    public ImageRequestOptions(CoroutineDispatcher memoryCachePolicy, CoroutineDispatcher diskCachePolicy, CoroutineDispatcher networkCachePolicy, CoroutineDispatcher interceptorPolicy, ViewTargetFactory2 transition, MatchMode sizeResolver, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback, CachePolicy precision, CachePolicy scale, CachePolicy parameters) {
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.interceptorPolicy = interceptorPolicy;
        this.transition = transition;
        this.sizeResolver = sizeResolver;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.precision = precision;
        this.scale = scale;
        this.parameters = parameters;
    }


    @Override
    public final boolean equals(Object other) {
        // Dispatchers, the target factory and the drawables are compared with null-safe equals,
        // while sizeResolver, bitmapConfig and the three cache policies are compared by reference,
        // so two equal option sets need those exact same instances.
        return this == other || other instanceof ImageRequestOptions && Intrinsics.areEqual(this.memoryCachePolicy, ((ImageRequestOptions)other).memoryCachePolicy) && Intrinsics.areEqual(this.diskCachePolicy, ((ImageRequestOptions)other).diskCachePolicy) && Intrinsics.areEqual(this.networkCachePolicy, ((ImageRequestOptions)other).networkCachePolicy) && Intrinsics.areEqual(this.interceptorPolicy, ((ImageRequestOptions)other).interceptorPolicy) && Intrinsics.areEqual(this.transition, ((ImageRequestOptions)other).transition) && this.sizeResolver == ((ImageRequestOptions)other).sizeResolver && this.bitmapConfig == ((ImageRequestOptions)other).bitmapConfig && this.allowHardware == ((ImageRequestOptions)other).allowHardware && this.allowRgb565 == ((ImageRequestOptions)other).allowRgb565 && Intrinsics.areEqual(this.placeholder, ((ImageRequestOptions)other).placeholder) && Intrinsics.areEqual(this.error, ((ImageRequestOptions)other).error) && Intrinsics.areEqual(this.fallback, ((ImageRequestOptions)other).fallback) && this.precision == ((ImageRequestOptions)other).precision && this.scale == ((ImageRequestOptions)other).scale && this.parameters == ((ImageRequestOptions)other).parameters;
    }


    /**
     * Follows the usual 31-multiplier pattern over all fifteen fields in declaration order, so any
     * field that takes part in equals also changes the hash.
     */
    @Override
    public final int hashCode() {
        // The four dispatchers are folded in first: with hashes a, b, c and d this gives
        // ((a*31+b)*31+c)*31+d.
        int part = this.memoryCachePolicy.hashCode();
        part = ((part * 31 + this.diskCachePolicy.hashCode()) * 31 + this.networkCachePolicy.hashCode()) * 31 + this.interceptorPolicy.hashCode();
        int none = 0;
        int result = (part * 31 + this.transition.hashCode()) * 31 + this.sizeResolver.hashCode();
        part = this.bitmapConfig.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so flipping allowHardware
        // alone always changes the result.
        result = (result * 31 + part) * 31 + Boolean.hashCode(this.allowHardware);
        // The trailing multiply by 31 is applied ahead of time, so each drawable hash below is
        // added and the total multiplied again.
        result = (result * 31 + Boolean.hashCode(this.allowRgb565)) * 31;
        Drawable drawable = this.placeholder;
        part = 0;
        // A null drawable contributes 0, matching equals, where two null placeholders count as
        // equal.
        if (drawable != null) {
            part = drawable.hashCode();
        }

        result = (result + part) * 31;
        drawable = this.error;
        part = 0;
        if (drawable != null) {
            part = drawable.hashCode();
        }

        result = (result + part) * 31;
        drawable = this.fallback;
        part = none;
        if (drawable != null) {
            part = drawable.hashCode();
        }

        // The three cache policies are folded last, each through hashCode, so none of them may be
        // null.
        return (((result + part) * 31 + this.precision.hashCode()) * 31 + this.scale.hashCode()) * 31 + this.parameters.hashCode();
    }
}
