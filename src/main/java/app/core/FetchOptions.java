package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import coil.size.Scale;

/**
 * What an image fetch or decode is asked for: the context, the bitmap config, the target size,
 * how the image scales into it, and whether a size other than the exact one may come back.
 */
public final class FetchOptions {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final Size2 size;
    public final Scale scale;
    public final boolean allowInexactSize;

    public FetchOptions(Context context, Bitmap.Config bitmapConfig, Size2 size, Scale scale, boolean allowInexactSize) {
        this.context = context;
        this.bitmapConfig = bitmapConfig;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
    }
}
