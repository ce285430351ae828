package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapResult {
    public final Bitmap bitmap;

    /** The uri the bitmap was loaded from, for a load result. */
    public final Uri uri;

    /** The failure of a load, or null. */
    public final Exception error;

    /** The sample size the bitmap was decoded at. */
    public final int sampleSize;

    /** Degrees the loaded image is turned by. */
    public final int rotation;

    public BitmapResult(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.uri = null;
        this.error = null;
        this.sampleSize = i;
        this.rotation = 0;
    }

    /**
     * Failure result: the exception is not kept and bitmap stays null.
     */
    public BitmapResult(Exception exc) {
        this.bitmap = null;
        this.uri = null;
        this.error = null;
        this.sampleSize = 0;
        this.rotation = 0;
    }

    /** A loaded bitmap, with the sample size it was decoded at and its rotation. */
    public BitmapResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.error = null;
        this.sampleSize = sampleSize;
        this.rotation = rotation;
    }

    /** A failed load. */
    public BitmapResult(Uri uri, Exception error) {
        this.uri = uri;
        this.bitmap = null;
        this.error = error;
        this.sampleSize = 0;
        this.rotation = 0;
    }
}
