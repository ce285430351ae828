package app.core;

import android.graphics.Bitmap;

public final class BitmapResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
    }

    /**
     * Failure result: the exception is not kept and bitmap stays null.
     */
    public BitmapResult(Exception exc) {
        this.bitmap = null;
    }
}
