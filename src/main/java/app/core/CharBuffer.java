package app.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers of the image loader: hex digits and the shared buffer a SHA-256 digest is written
 * into as hex, copies of listener sets to walk while they change, the main thread's handler, and
 * the byte size of bitmaps.
 */
public final class CharBuffer {

    /** The hex digits, lower case. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final char[] chars = HEX_DIGITS;

    /** Holds a SHA-256 digest (32 bytes) as 64 hex characters; users lock it while they fill it. */
    public static final char[] DIGEST_CHARS = new char[64];

    private static volatile Handler mainHandler;

    private CharBuffer() {
    }

    /** A copy of the collection without nulls, to walk while the original changes. */
    public static List snapshot(Collection collection) {
        ArrayList result = new ArrayList(collection.size());
        for (Object item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /** The handler of the main thread. */
    public static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (CharBuffer.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /** Bytes a pixel takes in the config (4 when it is not known). */
    public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    /** The bytes the bitmap's pixels take in memory. */
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap
                    + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        return bitmap.getAllocationByteCount();
    }
}
