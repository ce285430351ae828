package app.core;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

/**
 * Moves the crop window, the eight corner coordinates (four x,y pairs) and the nine image matrix
 * values from their start arrays to their end arrays. The caller must fill both before starting.
 */
public final class CropRectAnimation extends Animation implements Animation.AnimationListener {
    public final float[] startCorners = new float[8];
    public final float[] endCorners = new float[8];
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    public final float[] startMatrix = new float[9];
    public final float[] endMatrix = new float[9];
    public final RectF currentRect = new RectF();
    public final float[] currentCorners = new float[8];
    public final float[] currentMatrix = new float[9];
    public final ImageView imageView;
    public final CropOverlayView cropOverlay;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public CropRectAnimation(ImageView imageView, CropOverlayView cropOverlay) {
        this.imageView = imageView;
        this.cropOverlay = cropOverlay;
        setDuration(300L);
        // Fill-after keeps the last frame applied once the 300 ms run ends.
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Detaches the animation from the view. The matrix already set on the view stays.
        this.imageView.clearAnimation();
    }

    @Override
    public final void applyTransformation(float f, Transformation outTransformation) {
        RectF cropWindowRect = this.currentRect;
        RectF startRect = this.startRect;
        float f2 = startRect.left;
        float f3 = f2 + ((this.endRect.left - f2) * f);
        float f4 = startRect.top;
        cropWindowRect.left = f3;
        cropWindowRect.top = f4 + ((this.endRect.top - f4) * f);
        cropWindowRect.right = startRect.right + ((this.endRect.right - startRect.right) * f);
        cropWindowRect.bottom = startRect.bottom + ((this.endRect.bottom - startRect.bottom) * f);
        this.cropOverlay.setCropWindowRect(cropWindowRect);
        for (int i = 0; i < this.currentCorners.length; i++) {
            float[] fArr = this.currentCorners;
            float[] fArr2 = this.startCorners;
            fArr[i] = fArr2[i] + ((this.endCorners[i] - fArr2[i]) * f);
        }
        this.cropOverlay.setBounds(this.currentCorners, this.imageView.getWidth(), this.imageView.getHeight());
        for (int i2 = 0; i2 < this.currentMatrix.length; i2++) {
            float[] fArr3 = this.currentMatrix;
            float[] fArr4 = this.startMatrix;
            fArr3[i2] = fArr4[i2] + ((this.endMatrix[i2] - fArr4[i2]) * f);
        }
        // The blended matrix is written back, then both views are invalidated so they redraw with
        // this frame's values.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(this.currentMatrix);
        this.imageView.setImageMatrix(imageMatrix);
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }
}
