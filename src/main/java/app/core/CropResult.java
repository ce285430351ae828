package app.core;

import android.graphics.Bitmap;

/**
 * A cropped bitmap and the sample size its source was decoded at.
 */
public final class CropResult {
    public final Bitmap bitmap;
    public final int sampleSize;

    public CropResult(Bitmap bitmap, int sampleSize) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
