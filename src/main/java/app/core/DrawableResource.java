/*
 * Wraps a Drawable as a cache resource whose behaviour is picked by mode. Mode 0 treats the
 * drawable as an AnimatedDrawable whose state.target is a DrawableTarget holding GIF decoder
 * state, and every other mode treats it as a plain drawable. get hands out a drawable from its
 * constant state, and getSize estimates the memory held in bytes. recycle releases frames, bitmaps
 * and decoder buffers to their pools, and run calls prepareToDraw on the bitmap about to be shown.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Resource, Callback2 {
    public final int mode;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int mode) {
        this.mode = mode;
        // The drawable is checked against null before it is stored.
        ColorSpaces.checkNotNullMessage(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void reset() {
    }

    @Override
    public final Class getResourceClass() {
        // Mode 0 reports AnimatedDrawable whatever the drawable's runtime class; other modes
        // report the runtime class.
        switch (mode) {
            case 0:
                return AnimatedDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        // Every mode takes this path: when a constant state exists, each call returns a new
        // Drawable built from it; otherwise the wrapped instance itself is returned.
        switch (mode) {
            default:
                Drawable.ConstantState constantState = this.drawable.getConstantState();
                if (constantState == null) {
                    return this.drawable;
                } else {
                    return constantState.newDrawable();
                }

        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
            // Adds the raw data limit, the data buffer length, 4 bytes per int buffer entry and
            // extraSize; for example, 1000 + 200 + 50 * 4 + 0 gives 1400.
            case 0:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                DrawableTarget gifState = (DrawableTarget) animatedDrawable.state.target;
                GifDecoderState decoderState = gifState.gifState;
                return (decoderState.rawData.limit() + decoderState.dataBuffer.length) + (decoderState.intBuffer.length * 4) + gifState.extraSize;
            default:
                // Estimates 4 bytes per pixel of intrinsic size, so 10 by 20 gives 800; a zero or
                // negative product is raised to 1.
                Drawable drawable = this.drawable;
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
        }
    }

    @Override
    public final void recycle() {
        // Only mode 0 releases anything; for other modes this method does nothing.
        switch (mode) {
            case 0:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                // Stops the animation and marks the drawable recycled before its frames and
                // buffers are torn down.
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                DrawableTarget requestManager = (DrawableTarget) animatedDrawable.state.target;
                requestManager.frameCache.clear();
                // The current frame bitmap goes back to the bitmap pool, and the field is cleared
                // so it is not reused.
                Bitmap bitmap = requestManager.currentBitmap;
                if (bitmap != null) {
                    requestManager.bitmapPool.put(bitmap);
                    requestManager.currentBitmap = null;
                }

                requestManager.isReady = false;

                // Each pending frame target is untracked and then nulled, so a second recycle
                // skips it.
                if (requestManager.frameA != null) {
                    requestManager.requestManager.untrackClear(requestManager.frameA);
                    requestManager.frameA = null;
                }
                if (requestManager.frameB != null) {
                    requestManager.requestManager.untrackClear(requestManager.frameB);
                    requestManager.frameB = null;
                }
                if (requestManager.frameC != null) {
                    requestManager.requestManager.untrackClear(requestManager.frameC);
                    requestManager.frameC = null;
                }

                if (true) {
                    GifDecoderState gifState = requestManager.gifState;
                    gifState.currentFrame = null;

                    // Decoder byte and int buffers are handed back to the byte array pool only
                    // when such a pool is present.
                    if (gifState.dataBuffer != null) {
                        ArrayPool byteArrayPool = (ArrayPool) gifState.decoderHolder.byteArrayPool;
                        if (byteArrayPool != null) {
                            byteArrayPool.put(gifState.dataBuffer);
                        }
                    }
                    if (gifState.intBuffer != null) {
                        ArrayPool byteArrayPool = (ArrayPool) gifState.decoderHolder.byteArrayPool;
                        if (byteArrayPool != null) {
                            byteArrayPool.put(gifState.intBuffer);
                        }
                    }
                    if (gifState.lastBitmap != null) {
                        BitmapPool bitmapPool = (BitmapPool) gifState.decoderHolder.bitmapPool;
                        bitmapPool.put(gifState.lastBitmap);
                    }
                    // Clears the decoder's references so it keeps no frame or input data after
                    // release.
                    gifState.lastBitmap = null;
                    gifState.rawData = null;
                    gifState.frameData = null;
                    if (gifState.blockBuffer != null) {
                        ArrayPool byteArrayPool = (ArrayPool) gifState.decoderHolder.byteArrayPool;
                        if (byteArrayPool != null) {
                            byteArrayPool.put(gifState.blockBuffer);
                        }
                    }

                    // Marks the target released once its decoder state has been torn down.
                    requestManager.released = true;
                }
            default:
        }
    }

    @Override
    public void run() {
        // Mode 0 always uses the animated drawable's current bitmap; other modes do the same for
        // AnimatedDrawable, use the bitmap of a BitmapDrawable, and do nothing for any other type.
        switch (mode) {
            case 0:
                ((DrawableTarget) ((AnimatedDrawable) this.drawable).state.target).currentBitmap.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof AnimatedDrawable) {
                    ((DrawableTarget) ((AnimatedDrawable) drawable).state.target).currentBitmap.prepareToDraw();
                }
        }
    }
}
