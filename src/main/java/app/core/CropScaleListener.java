/*
 * Turns a pinch gesture into a new crop window. The rectangle is centred on the gesture's focus
 * point, and each edge is half the current span away on its axis. It replaces the crop edges only
 * when it has positive width and stays inside the allowed bounds. After that the overlay is
 * redrawn.
 */
package app.core;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.theartofdev.edmodo.cropper.CropOverlayView;
import com.theartofdev.edmodo.cropper.CropWindowHandler;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final CropOverlayView view;

    public CropScaleListener(CropOverlayView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        CropOverlayView cropOverlayView = this.view;
        RectF rect = cropOverlayView.mCropWindowHandler.getRect();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        // Half-spans give the distance from the focus to each edge; for example focus (200, 300)
        // with spans 100 by 80 gives left 150, right 250, top 260, bottom 340.
        float currentSpanY = detector.getCurrentSpanY() / 2;
        float currentSpanX = detector.getCurrentSpanX() / 2;
        float top = focusY - currentSpanY;
        float left = focusX - currentSpanX;
        float right = focusX + currentSpanX;
        float bottom = focusY + currentSpanY;
        // Width must be positive and the window must not start left of 0; a rejected window leaves
        // the current crop unchanged.
        if (left < right && top <= bottom && left >= 0.0f) {
            CropWindowHandler handler = cropOverlayView.mCropWindowHandler;
            // Only accept the new window if it stays inside the allowed crop bounds
            if (right <= Math.min(handler.mMaxCropWindowWidth, handler.mMaxCropResultWidth / handler.mScaleFactorWidth) && top >= 0.0f
                    && bottom <= Math.min(handler.mMaxCropWindowHeight, handler.mMaxCropResultHeight / handler.mScaleFactorHeight)) {
                rect.set(left, top, right, bottom);
                handler.mEdges.set(rect);
                cropOverlayView.invalidate();
            }
        }
        // Returns true in every case, including when the new window was rejected.
        return true;
    }
}
