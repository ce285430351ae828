/*
 * Wraps one value of four kinds behind Resource, selected by `type`. Type 0 is an
 * AnimatedImageDrawable, 1 a byte array, 2 a File, and any other value a Bitmap. Every method
 * branches on that code.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class MultiTypeResource implements Resource {
    public final int type;
    public final Object value;

    /**
     * Unlike the typed constructors, this one does not null-check its value, and the code must
     * match the value's real class or the casts below fail.
     */
    public MultiTypeResource(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    public MultiTypeResource(byte[] bytes) {
        this.type = 1;
        ArgumentChecks.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public MultiTypeResource(File file) {
        this.type = 2;
        ArgumentChecks.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    private final void noOpBytes() {}

    private final void noOpFile() {}

    private final void noOpBitmap() {}

    @Override
    public final Class getResourceClass() {
        int i = this.type;
        if (i == 0) {
            return Drawable.class;
        }
        // Type 2 reports the runtime class of the stored File. Any type other than 0, 1 or 2
        // reports Bitmap.
        return i != 1 ? i != 2 ? Bitmap.class : ((File) this.value).getClass() : byte[].class;
    }

    @Override
    public final int getSize() {
        int byteSize;
        int i = this.type;
        if (i == 0) {
            // The drawable is sized as width × height × 2 × the bytes per ARGB_8888 pixel. For a
            // 100 × 50 drawable, that is 10,000 × bytes per pixel.
            byteSize = ((AnimatedImageDrawable) this.value).getIntrinsicWidth() * ((AnimatedImageDrawable) this.value).getIntrinsicHeight() * 2 * CharBuffer.getBytesPerPixel(Bitmap.Config.ARGB_8888);
        } else if (i == 1) {
            return ((byte[]) this.value).length;
        } else {
            // A File counts as size 1 and a Bitmap is sized by CharBuffer.
            return i != 2 ? CharBuffer.getBitmapByteSize((Bitmap) this.value) : 1;
        }
        return byteSize;
    }

    @Override
    public final void recycle() {
        // Only the animated drawable needs teardown: it is stopped and its callbacks are cleared.
        if (this.type == 0) {
            ((AnimatedImageDrawable) this.value).stop();
            ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
        }
    }

    @Override
    public final Object get() {
        int i = this.type;
        if (i == 0) {
            return (AnimatedImageDrawable) this.value;
        }
        if (i == 1) {
            return (byte[]) this.value;
        }
        if (i != 2) {
            return (Bitmap) this.value;
        }
        return (File) this.value;
    }
}
