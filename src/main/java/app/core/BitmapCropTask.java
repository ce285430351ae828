package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/**
 * Task to crop bitmap asynchronously from the UI thread.
 */
public final class BitmapCropTask extends AsyncTask<Void, Void, BitmapResult> {

    // region: Fields and Consts

    public final WeakReference viewRef;

    public final Context context;

    public final Bitmap bitmap;

    public final Uri uri;

    public final float[] cropPoints;

    public final int rotateDegrees;

    public final boolean fixAspectRatio;

    public final int reqWidth;

    public final int reqHeight;

    public final boolean flipHorizontally;

    public final boolean flipVertically;

    public final int origWidth;

    public final int origHeight;

    // endregion

    ///region Constructors

    /**
     * Crop bitmap in background.
     *
     * @param view             crop view that requested the cropping
     * @param bitmap           the bitmap to crop
     * @param cropPoints       the four points of the crop rectangle relative to the source
     *                         image
     * @param degreesRotated   Degrees the image was rotated after loading
     * @param fixAspectRatio   is to keep aspect ratio when cropping
     * @param outputWidth      the max width to scale the cropped image to
     * @param outputHeight     the max height to scale the cropped image to
     * @param flipHorizontally is to flip the output horizontally
     * @param flipVertically   is to flip the output vertically
     */
    public BitmapCropTask(
            CropImageView view,
            Bitmap bitmap,
            float[] cropPoints,
            int degreesRotated,
            boolean fixAspectRatio,
            int outputWidth,
            int outputHeight,
            boolean flipHorizontally,
            boolean flipVertically) {

        // Held weakly so a pending crop does not keep a discarded view alive; onPostExecute copes
        // with it being gone.
        viewRef = new WeakReference(view);
        // Read here so that doInBackground does not have to touch the view.
        context = view.getContext();
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        // A null uri marks this task as bitmap-based; doInBackground checks uri first.
        uri = null;
        rotateDegrees = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        reqWidth = outputWidth;
        reqHeight = outputHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        // The original size is only passed on for uri sources, so zero stands here.
        origWidth = 0;
        origHeight = 0;
    }

    /**
     * Crop bitmap in background.
     *
     * @param view           crop view that requested the cropping
     * @param uri            the optionally uri to load the bitmap from
     * @param cropPoints     the four points of the crop rectangle relative to the source
     *                       image
     * @param degreesRotated Degrees the image was rotated after loading
     * @param fixAspectRatio is to keep aspect ratio when cropping
     * @param outputWidth    the max width to scale the cropped image to
     * @param outputHeight   the max height to scale the cropped image to
     */
    public BitmapCropTask(
            CropImageView view,
            Uri uri,
            float[] cropPoints,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspectRatio,
            int outputWidth,
            int outputHeight,
            boolean flipHorizontally,
            boolean flipVertically) {

        viewRef = new WeakReference(view);
        context = view.getContext();
        this.uri = uri;
        this.cropPoints = cropPoints;
        rotateDegrees = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        reqWidth = outputWidth;
        reqHeight = outputHeight;
        origWidth = orgWidth;
        origHeight = orgHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        // A null bitmap marks this task as uri-based.
        bitmap = null;
    }
    //endregion

    ///region Functions (Public)

    /**
     * Crop bitmap in background.
     */
    @Override
    public final BitmapResult doInBackground(Void... values) {

        try {
            // If the task is cancelled before it starts, it returns null without cropping, and
            // onPostExecute ignores a null result.
            if (!isCancelled()) {

                CropResult result;

                // When both sources could be set, uri wins; neither set yields an empty result
                // with sample size 1.
                if (uri != null) {
                    result =
                            ImageCropper.cropUri(
                                    context,
                                    uri,
                                    cropPoints,
                                    rotateDegrees,
                                    origWidth,
                                    origHeight,
                                    fixAspectRatio,
                                    reqWidth,
                                    reqHeight,
                                    flipHorizontally,
                                    flipVertically);
                } else if (bitmap != null) {
                    result =
                            ImageCropper.cropBitmap(
                                    bitmap,
                                    cropPoints,
                                    rotateDegrees,
                                    fixAspectRatio,
                                    reqWidth,
                                    reqHeight,
                                    flipHorizontally,
                                    flipVertically);
                } else
                    return new BitmapResult(null, 1);

                // The sample size is passed through so the caller can tell how far the source was
                // scaled down on load.
                return new BitmapResult(result.bitmap, result.sampleSize);
            }

            return null;
        } catch (Exception e) {
            // Failures come back as a result rather than being thrown, so onPostExecute still
            // runs.
            return new BitmapResult(e);
        }
    }

    /**
     * Once complete, notify the crop view if it is still around, else recycle the bitmap.
     */
    @Override
    public final void onPostExecute(BitmapResult result) {
        if (result != null) {
            // This records whether the view took over the bitmap; if it did not, the bitmap is
            // recycled below.
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = (CropImageView) viewRef.get();
                if (cropImageView != null) {
                    // The view counts as the owner even when no listener is set, so the bitmap is
                    // not recycled in that case either.
                    completeCalled = true;
                    cropImageView.mBitmapCroppingWorkerTask = null;
                    cropImageView.setProgressBarVisibility();
                    CropImageView.OnCropImageCompleteListener callback = cropImageView.mOnCropImageCompleteListener;
                    if (callback != null) {
                        cropImageView.getCropPoints();
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();
                        callback.onCropComplete(new ActionCallback(
                                19, result.bitmap
                               ));
                    }
                }
            }
            // Recycle only when no view got the bitmap, which happens on cancel or when the view
            // was collected.
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }
    ///endregion
}
