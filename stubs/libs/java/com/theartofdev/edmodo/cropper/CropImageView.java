package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.BitmapLoadTask;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (the library is not served by the registries
 * here): a frame that shows a bitmap, fitted and turned by its rotation, under a
 * {@link CropOverlayView} whose window picks the part to crop. The crop points and rectangle are
 * given in the original image's pixels (the loaded bitmap times its sample size).
 */
public class CropImageView extends FrameLayout {

    /** Told when an asynchronous crop has finished. */
    public interface OnCropImageCompleteListener {
        void onCropComplete(Object result);
    }

    /** Told when an image loaded from a uri is shown. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private final ImageView mImageView;

    private final CropOverlayView mCropOverlayView;

    private final Matrix mImageMatrix = new Matrix();

    private Bitmap mBitmap;

    private int mLoadedSampleSize = 1;

    /** Degrees the loaded image is turned by (from its EXIF orientation). */
    public int mDegreesRotated;

    /** The running image load, while one runs. */
    public WeakReference<AsyncTask<?, ?, ?>> mBitmapLoadingWorkerTask;

    /** The running crop, while one runs. */
    public WeakReference<AsyncTask<?, ?, ?>> mBitmapCroppingWorkerTask;

    /** The listener of asynchronous crops. */
    public OnCropImageCompleteListener mOnCropImageCompleteListener;

    private OnSetImageUriCompleteListener mOnSetImageUriCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(context);
        addView(mCropOverlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        mOnSetImageUriCompleteListener = listener;
    }

    /**
     * Loads the image at the uri off the main thread (the library's loading task, BitmapLoadTask in
     * the app's copy), replacing a load still running; the decoded image is shown through setBitmap,
     * which tells the OnSetImageUriCompleteListener.
     */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            return;
        }
        AsyncTask<?, ?, ?> running = mBitmapLoadingWorkerTask != null ? mBitmapLoadingWorkerTask.get() : null;
        if (running != null) {
            running.cancel(true);
        }
        clearImageInt();
        BitmapLoadTask task = new BitmapLoadTask(this, uri);
        mBitmapLoadingWorkerTask = new WeakReference<>(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        setProgressBarVisibility();
    }

    /** Shows a bitmap that was not loaded from a uri, unrotated. */
    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap, 0, null, 1, 0);
    }

    /** Shows a loaded bitmap: its resource id or uri, the sample size it was loaded at and its rotation. */
    public void setBitmap(Bitmap bitmap, int imageResource, Uri imageUri, int loadSampleSize, int degreesRotated) {
        if (mBitmap != null && mBitmap != bitmap) {
            clearImageInt();
        }
        mBitmap = bitmap;
        mLoadedSampleSize = Math.max(1, loadSampleSize);
        mDegreesRotated = degreesRotated;
        mImageView.setImageBitmap(bitmap);
        applyImageMatrix(getWidth(), getHeight());
        setProgressBarVisibility();
        if (imageUri != null && mOnSetImageUriCompleteListener != null) {
            mOnSetImageUriCompleteListener.onSetImageUriComplete(this, imageUri, null);
        }
    }

    /** Drops the shown image and its crop window. */
    public void clearImageInt() {
        mBitmap = null;
        mLoadedSampleSize = 1;
        mDegreesRotated = 0;
        mImageMatrix.reset();
        mImageView.setImageBitmap(null);
        mCropOverlayView.mCropWindowHandler.mEdges.setEmpty();
        mCropOverlayView.setBounds(null, getWidth(), getHeight());
        setProgressBarVisibility();
    }

    /** The library shows its progress bar here while a load or crop runs; this view then takes no input. */
    public void setProgressBarVisibility() {
        boolean busy = (mBitmapLoadingWorkerTask != null && mBitmapLoadingWorkerTask.get() != null)
                || (mBitmapCroppingWorkerTask != null && mBitmapCroppingWorkerTask.get() != null);
        mCropOverlayView.setEnabled(!busy && mBitmap != null);
    }

    public int getRotatedDegrees() {
        return mDegreesRotated;
    }

    /** The crop window's four corners (x,y pairs) in the original image's pixels. */
    public float[] getCropPoints() {
        RectF window = mCropOverlayView.mCropWindowHandler.getRect();
        float[] points = {window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
        Matrix inverse = new Matrix();
        mImageMatrix.invert(inverse);
        inverse.mapPoints(points);
        for (int i = 0; i < points.length; i++) {
            points[i] *= mLoadedSampleSize;
        }
        return points;
    }

    /** The crop window's bounds in the original image's pixels, kept inside the image. */
    public Rect getCropRect() {
        if (mBitmap == null) {
            return null;
        }
        float[] points = getCropPoints();
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect whole = getWholeImageRect();
        Rect rect = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        if (!rect.intersect(whole)) {
            rect.setEmpty();
        }
        return rect;
    }

    /** The whole original image, in its own pixels. */
    public Rect getWholeImageRect() {
        if (mBitmap == null) {
            return null;
        }
        return new Rect(0, 0, mBitmap.getWidth() * mLoadedSampleSize, mBitmap.getHeight() * mLoadedSampleSize);
    }

    /** The part of the shown bitmap under the crop window, turned by the image's rotation. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        int left = rect.left / mLoadedSampleSize;
        int top = rect.top / mLoadedSampleSize;
        int width = Math.max(1, Math.min(mBitmap.getWidth() - left, rect.width() / mLoadedSampleSize));
        int height = Math.max(1, Math.min(mBitmap.getHeight() - top, rect.height() / mLoadedSampleSize));
        Matrix rotation = new Matrix();
        rotation.setRotate(mDegreesRotated);
        return Bitmap.createBitmap(mBitmap, left, top, width, height, rotation, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            applyImageMatrix(right - left, bottom - top);
        }
    }

    /** Turns the bitmap about its centre, fits it into the view and centres it; the window covers it. */
    private void applyImageMatrix(int width, int height) {
        mImageMatrix.reset();
        if (mBitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float bitmapWidth = mBitmap.getWidth();
        float bitmapHeight = mBitmap.getHeight();
        mImageMatrix.postTranslate(-bitmapWidth / 2, -bitmapHeight / 2);
        mImageMatrix.postRotate(mDegreesRotated);
        boolean sideways = mDegreesRotated % 180 != 0;
        float shownWidth = sideways ? bitmapHeight : bitmapWidth;
        float shownHeight = sideways ? bitmapWidth : bitmapHeight;
        float scale = Math.min(width / shownWidth, height / shownHeight);
        mImageMatrix.postScale(scale, scale);
        mImageMatrix.postTranslate(width / 2f, height / 2f);
        mImageView.setImageMatrix(mImageMatrix);
        float[] corners = {0, 0, bitmapWidth, 0, bitmapWidth, bitmapHeight, 0, bitmapHeight};
        mImageMatrix.mapPoints(corners);
        mCropOverlayView.mCropWindowHandler.mEdges.setEmpty();
        mCropOverlayView.setBounds(corners, width, height);
    }
}
