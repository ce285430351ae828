package com.theartofdev.edmodo.cropper;

import android.graphics.RectF;

/**
 * Stand-in for Android-Image-Cropper's crop window handler (the library is not served by the
 * registries here): it holds the crop window's edges and the limits a window may grow to, in view
 * pixels. The crop result's size is not limited here, so the scale from view to image pixels that
 * the library keeps for that limit stays 1.
 */
public final class CropWindowHandler {

    /** The crop window's edges in view pixels. */
    public final RectF mEdges = new RectF();

    public float mMaxCropWindowWidth = Float.MAX_VALUE;

    public float mMaxCropWindowHeight = Float.MAX_VALUE;

    public float mMaxCropResultWidth = Float.MAX_VALUE;

    public float mMaxCropResultHeight = Float.MAX_VALUE;

    public float mScaleFactorWidth = 1f;

    public float mScaleFactorHeight = 1f;

    /** A copy of the window's edges. */
    public RectF getRect() {
        return new RectF(mEdges);
    }
}
