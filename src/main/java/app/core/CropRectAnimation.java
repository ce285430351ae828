/*
 * Animates a crop window and its image together from one state to another. Before it starts,
 * callers fill the start and end rects, corner arrays and matrix values. Each frame blends all
 * three linearly by the interpolated time and pushes the results to the overlay and the ImageView.
 * Fill-after keeps the final frame, and this object registers itself as its own listener.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

public final class CropRectAnimation extends Animation implements Animation.AnimationListener {
    /**
     * Eight values, blended element by element each frame and passed to the overlay's setBounds.
     */
    public final float[] startCorners = new float[8];
    public final float[] endCorners = new float[8];
    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();
    /**
     * Nine values in the layout Matrix.setValues expects, blended element by element into
     * currentMatrix.
     */
    public final float[] startMatrix = new float[9];
    public final float[] endMatrix = new float[9];
    /**
     * Scratch outputs reused on every frame, so no new objects are made per frame.
     */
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
        // Runs for 300 ms with ease-in-out timing, and fill-after holds the end state once time
        // reaches 1.
        setDuration(300L);
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The matrix and overlay were set directly on each frame, so removing the animation leaves
        // the last blended state in place.
        this.imageView.clearAnimation();
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation outTransformation) {
        RectF cropWindowRect = this.currentRect;
        RectF startRect = this.startRect;
        float startLeft = startRect.left;
        // Each edge is start plus the gap times the fraction: a left edge going from 10 to 30 at
        // time 0.5 gives 10 + 20 × 0.5 = 20.
        float left = startLeft + ((this.endRect.left - startLeft) * interpolatedTime);
        float startTop = startRect.top;
        cropWindowRect.left = left;
        cropWindowRect.top = startTop + ((this.endRect.top - startTop) * interpolatedTime);
        cropWindowRect.right = startRect.right + ((this.endRect.right - startRect.right) * interpolatedTime);
        cropWindowRect.bottom = startRect.bottom + ((this.endRect.bottom - startRect.bottom) * interpolatedTime);
        this.cropOverlay.setCropWindowRect(cropWindowRect);
        for (int i = 0; i < this.currentCorners.length; i++) {
            float[] current = this.currentCorners;
            float[] start = this.startCorners;
            current[i] = start[i] + ((this.endCorners[i] - start[i]) * interpolatedTime);
        }
        // The view's width and height are read again on every frame, not cached.
        this.cropOverlay.setBounds(this.currentCorners, this.imageView.getWidth(), this.imageView.getHeight());
        for (int i = 0; i < this.currentMatrix.length; i++) {
            float[] current = this.currentMatrix;
            float[] start = this.startMatrix;
            current[i] = start[i] + ((this.endMatrix[i] - start[i]) * interpolatedTime);
        }
        // The view's matrix object is updated in place and then set back so the ImageView applies
        // the new values.
        Matrix imageMatrix = this.imageView.getImageMatrix();
        imageMatrix.setValues(this.currentMatrix);
        this.imageView.setImageMatrix(imageMatrix);
        // Both views are invalidated so they redraw with this frame's values.
        this.imageView.invalidate();
        this.cropOverlay.invalidate();
    }
}
