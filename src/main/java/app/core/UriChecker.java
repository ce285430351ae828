package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import coil.size.Scale;

import java.io.Closeable;

/**
 * Small helpers of the image loader: the default bitmap config, turning a dimension into pixels
 * for a scale, closing a stream quietly, and whether a uri names an asset of the app.
 */
public final class UriChecker {

    /** The bitmap config an image is decoded with unless a request asks for another. */
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public static final Bitmap.Config DEFAULT_CONFIG = DEFAULT_BITMAP_CONFIG;

    public static final Bitmap.Config defaultConfig = DEFAULT_BITMAP_CONFIG;

    public static final Bitmap.Config bitmapConfig = DEFAULT_BITMAP_CONFIG;

    private UriChecker() {
    }

    /**
     * A dimension in pixels; an undefined one is as small as possible when the image fills its
     * target and as large as possible when it fits into it.
     */
    public static int resolveDimension(AbstractMarker6 dimension, Scale scale) {
        if (dimension instanceof PixelSize) {
            return ((PixelSize) dimension).pixels;
        }
        return scale == Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }

    /** Closes the stream, ignoring a failure; a runtime exception still comes through. */
    public static void check(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /** Whether the uri names a file under the app's assets (file:///android_asset/...). */
    public static boolean isSupported(Uri uri) {
        return "file".equals(uri.getScheme()) && "android_asset".equals(uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0));
    }
}
