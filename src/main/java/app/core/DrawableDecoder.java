/*
 * Fetcher that turns data already in memory into a result, choosing by kind. Kind 0 wraps a Bitmap
 * in a BitmapDrawable, and kind 1 copies a ByteBuffer into a Buffer2 and returns it as an
 * ImageSource. Any other kind passes a Drawable through, drawing vector drawables into a bitmap
 * first. Every result is tagged CacheLevel.MEMORY. The data object must match the kind, or the
 * cast throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DrawableDecoder implements ValueResolver3 {
    public final Object data;
    public final FetchOptions options;
    /**
     * Picks the branch in fetch and must agree with the runtime type of data.
     */
    public final int kind;

    public DrawableDecoder(Object data, FetchOptions fetchOptions, int i) {
        this.kind = i;
        this.data = data;
        this.options = fetchOptions;
    }

    @Override
    public final Object fetch(ResultContinuation continuation) {
        boolean isVectorDrawable;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) this.data;
                return new DrawableState(new BitmapDrawable(this.options.context.getResources(), bitmap), false, CacheLevel.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.data;
                Buffer2 buffer;
                // The write moves the ByteBuffer's position forward. The finally block resets it
                // even if the write throws, and it resets to 0 rather than to the position the
                // buffer had before the copy.
                try {
                    buffer = new Buffer2();
                    buffer.write(byteBuffer);
                } finally {
                    // rewind so the buffer can be read again
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = this.options.context;
                ImageSource source = new ImageSource(buffer, null);
                return new CacheKey4(source, null, CacheLevel.MEMORY);
            default:
                Drawable drawable = (Drawable) this.data;
                Bitmap.Config config = UriChecker.defaultConfig;
                // Both platform and compat vector drawables are drawn into a bitmap using the
                // options' config, size, scale and allowInexactSize; other drawables are returned
                // as they are.
                if ((drawable instanceof VectorDrawable) || (drawable instanceof CompatVectorDrawable)) {
                    isVectorDrawable = true;
                } else {
                    isVectorDrawable = false;
                }
                if (isVectorDrawable) {
                    drawable = new BitmapDrawable(this.options.context.getResources(), DrawableBitmapConverter.drawableToBitmap(drawable, this.options.bitmapConfig, this.options.size, this.options.scale, this.options.allowInexactSize));
                }
                // The boolean is true only when the drawable was drawn into a new bitmap above.
                return new DrawableState(drawable, isVectorDrawable, CacheLevel.MEMORY);
        }
    }
}
