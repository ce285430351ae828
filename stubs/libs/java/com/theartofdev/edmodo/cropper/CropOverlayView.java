package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Android-Image-Cropper's CropOverlayView (the library is not served by the
 * registries here): the view over the image that holds and draws the crop window, and dims what
 * lies outside it. The window is kept inside the image's bounds on screen.
 */
public class CropOverlayView extends View {

    /** The crop window and its limits. */
    public final CropWindowHandler mCropWindowHandler = new CropWindowHandler();

    /** The image's four corners on screen (x,y pairs), as last given by setBounds. */
    private final float[] mBoundsPoints = new float[8];

    private final RectF mImageBounds = new RectF();

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mBackgroundPaint = new Paint();

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.WHITE);
        mBackgroundPaint.setColor(Color.argb(119, 0, 0, 0));
    }

    /** Moves the crop window, kept inside the image's bounds. */
    public void setCropWindowRect(RectF rect) {
        RectF window = new RectF(rect);
        if (!mImageBounds.isEmpty()) {
            window.left = Math.max(window.left, mImageBounds.left);
            window.top = Math.max(window.top, mImageBounds.top);
            window.right = Math.min(window.right, mImageBounds.right);
            window.bottom = Math.min(window.bottom, mImageBounds.bottom);
        }
        mCropWindowHandler.mEdges.set(window);
    }

    /**
     * Sets the image's bounds on screen: its four corners (x,y pairs) in a view of the given size.
     * A window that does not fit them any more is reset to the whole image.
     */
    public void setBounds(float[] boundsPoints, int viewWidth, int viewHeight) {
        if (boundsPoints == null) {
            java.util.Arrays.fill(mBoundsPoints, 0);
        } else {
            System.arraycopy(boundsPoints, 0, mBoundsPoints, 0, Math.min(boundsPoints.length, mBoundsPoints.length));
        }
        float left = Math.min(Math.min(mBoundsPoints[0], mBoundsPoints[2]), Math.min(mBoundsPoints[4], mBoundsPoints[6]));
        float top = Math.min(Math.min(mBoundsPoints[1], mBoundsPoints[3]), Math.min(mBoundsPoints[5], mBoundsPoints[7]));
        float right = Math.max(Math.max(mBoundsPoints[0], mBoundsPoints[2]), Math.max(mBoundsPoints[4], mBoundsPoints[6]));
        float bottom = Math.max(Math.max(mBoundsPoints[1], mBoundsPoints[3]), Math.max(mBoundsPoints[5], mBoundsPoints[7]));
        mImageBounds.set(Math.max(0, left), Math.max(0, top),
                viewWidth > 0 ? Math.min(viewWidth, right) : right,
                viewHeight > 0 ? Math.min(viewHeight, bottom) : bottom);
        mCropWindowHandler.mMaxCropWindowWidth = mImageBounds.width();
        mCropWindowHandler.mMaxCropWindowHeight = mImageBounds.height();
        RectF window = mCropWindowHandler.mEdges;
        if (window.isEmpty() || !mImageBounds.contains(window)) {
            mCropWindowHandler.mEdges.set(mImageBounds);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF window = mCropWindowHandler.mEdges;
        if (window.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, window.top, mBackgroundPaint);
        canvas.drawRect(0, window.bottom, width, height, mBackgroundPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, mBackgroundPaint);
        canvas.drawRect(window.right, window.top, width, window.bottom, mBackgroundPaint);
        canvas.drawRect(window, mBorderPaint);
    }
}
