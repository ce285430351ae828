package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Crops an image to the rectangle around four points (x,y pairs in the image's pixels), turns it
 * by the image's rotation, flips it if asked, and scales it down to fit a requested size.
 */
public final class ImageCropper {

    private ImageCropper() {
    }

    /** Crops a bitmap that is already in memory. */
    public static CropResult cropBitmap(Bitmap bitmap, float[] points, int degreesRotated, boolean fixAspectRatio,
                                        int reqWidth, int reqHeight, boolean flipHorizontally, boolean flipVertically) {
        Bitmap cropped = crop(bitmap, points, 1, degreesRotated, fixAspectRatio, flipHorizontally, flipVertically);
        if (cropped == bitmap) {
            cropped = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
        }
        return new CropResult(fit(cropped, reqWidth, reqHeight), 1);
    }

    /**
     * Decodes the image at the uri, sampled to about the original size that is asked for (or the
     * requested output size when it is known), and crops it.
     */
    public static CropResult cropUri(Context context, Uri uri, float[] points, int degreesRotated, int origWidth,
                                     int origHeight, boolean fixAspectRatio, int reqWidth, int reqHeight,
                                     boolean flipHorizontally, boolean flipVertically) throws IOException {
        int width = reqWidth > 0 ? reqWidth : origWidth;
        int height = reqHeight > 0 ? reqHeight : origHeight;
        DecodedBitmap decoded = BitmapDecoder.decodeSampled(context, uri, width, height);
        Bitmap cropped = crop(decoded.bitmap, points, decoded.value, degreesRotated, fixAspectRatio,
                flipHorizontally, flipVertically);
        if (cropped != decoded.bitmap) {
            decoded.bitmap.recycle();
        }
        return new CropResult(fit(cropped, reqWidth, reqHeight), decoded.value);
    }

    private static Bitmap crop(Bitmap bitmap, float[] points, int sampleSize, int degreesRotated,
                               boolean fixAspectRatio, boolean flipHorizontally, boolean flipVertically) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i] / sampleSize);
            right = Math.max(right, points[i] / sampleSize);
            top = Math.min(top, points[i + 1] / sampleSize);
            bottom = Math.max(bottom, points[i + 1] / sampleSize);
        }
        Rect rect = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(bitmap.getWidth(), Math.round(right)), Math.min(bitmap.getHeight(), Math.round(bottom)));
        if (fixAspectRatio) {
            int side = Math.min(rect.width(), rect.height());
            rect.set(rect.centerX() - side / 2, rect.centerY() - side / 2,
                    rect.centerX() - side / 2 + side, rect.centerY() - side / 2 + side);
        }
        if (rect.width() <= 0 || rect.height() <= 0) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
    }

    /** Scales the bitmap down, keeping its proportions, so that it fits the size; 0 means no limit. */
    private static Bitmap fit(Bitmap bitmap, int reqWidth, int reqHeight) {
        if (reqWidth <= 0 || reqHeight <= 0 || (bitmap.getWidth() <= reqWidth && bitmap.getHeight() <= reqHeight)) {
            return bitmap;
        }
        float scale = Math.min(reqWidth / (float) bitmap.getWidth(), reqHeight / (float) bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
