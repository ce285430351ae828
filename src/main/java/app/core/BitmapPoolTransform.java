/*
 * Lets a bitmap transformation run on the current frame of an animated drawable. transform takes
 * the frame bitmap from the drawable's target and wraps it in a BitmapResource backed by Glide's
 * bitmap pool. It then passes that resource to the wrapped transformation and hands the resulting
 * bitmap back to the same target. equals, hashCode and updateDiskCacheKey all forward to the
 * wrapped transformation.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapPoolTransform implements Transformation2 {
    public final Transformation2 wrapped;

    /**
     * The argument goes through a not-null check, with a message, before it is stored.
     */
    public BitmapPoolTransform(Transformation2 transformation) {
        ColorSpaces.checkNotNull(transformation, "Argument must not be null");
        this.wrapped = transformation;
    }

    /**
     * Two wrappers are equal exactly when their wrapped transformations are equal, which matches
     * hashCode and the disk cache key.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof BitmapPoolTransform) {
            BitmapPoolTransform that = (BitmapPoolTransform) other;
            return this.wrapped.equals(that.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        this.wrapped.updateDiskCacheKey(digest);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        AnimatedDrawable drawable = (AnimatedDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap bitmap = ((DrawableTarget) drawable.state.target).bitmap;
        BitmapResource bitmapResource = new BitmapResource(bitmapPool, bitmap);
        Resource transformed = this.wrapped.transform(context, bitmapResource, width, height);
        // the temporary resource is released unless the transformation returned it unchanged
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        // The bitmap is read after the recycle check, because a transformation that returned
        // bitmapResource itself was not recycled, so its bitmap is still valid.
        Bitmap transformedBitmap = (Bitmap) transformed.get();
        ((DrawableTarget) drawable.state.target).setTransformation(this.wrapped, transformedBitmap);
        return resource;
    }
}
