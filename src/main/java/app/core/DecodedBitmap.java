package app.core;

import android.graphics.Bitmap;

/**
 * A bitmap with one number about it: the sample size it was decoded at, or the degrees it is
 * turned by.
 */
public final class DecodedBitmap {
    public final Bitmap bitmap;
    public final int value;

    public DecodedBitmap(Bitmap bitmap, int value) {
        this.bitmap = bitmap;
        this.value = value;
    }
}
