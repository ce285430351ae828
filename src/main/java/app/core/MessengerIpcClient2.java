/*
 * Loads images from content URIs through the Activity's ContentResolver and can turn them gray.
 * getScaledBitmap first decodes only the bounds, then picks a power-of-two sample size and decodes
 * again. pendingOptions holds the options of that second decode and is set and cleared under the
 * queue lock.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Formatter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The bitmap loader of the print helper (kind 2): context is an Activity, queue a lock object and
 * pendingOptions the options in use. Its other two roles, the IPC client (kind 0) and the slot grid
 * (kind 1), are IpcMessengerClient and Pdf417DetectionGrid now.
 */
public final class MessengerIpcClient2 {
    public static MessengerIpcClient2 instance;
    public final int kind;
    public final Object context;
    public int queueSize;
    public Object queue;
    public Object pendingOptions;

    /**
     * Only kind 2 is built here; queue is a fresh lock object, so each instance locks on its own.
     */
    public MessengerIpcClient2(Activity activity) {
        this.kind = 2;
        this.pendingOptions = null;
        this.queue = new Object();
        this.queueSize = 2;
        this.context =  activity;

    }
    public static Bitmap applyGrayscale(Bitmap bmpOriginal, int exiftag) {
        // Only exiftag 1 produces a gray copy; any other value returns the same Bitmap object
        // unchanged.
        if (exiftag != 1) {
            return bmpOriginal;
        }
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so drawing through this filter writes a
        // gray version into the new ARGB_8888 bitmap of the same size.
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0.0f, 0.0f, paint);
       // Detaches the canvas from the result bitmap before the bitmap is returned.
       c.setBitmap(null);
        return bmpGrayscale;
    }


    public Bitmap loadBitmap(Uri uriToLoad, BitmapFactory.Options options) throws FileNotFoundException {
        if (uriToLoad == null || ((Activity) context) == null) {
            throw new IllegalArgumentException("bad argument to loadBitmap");
        }
        InputStream input = null;
        try {
            // openInputStream throws FileNotFoundException for a missing URI. decodeStream returns
            // null when it cannot decode, and with inJustDecodeBounds it fills only the option's
            // size fields.
            input = ((Activity) context).getContentResolver().openInputStream(uriToLoad);
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) {
                try {
                    // The stream is closed on every path; a close failure is ignored so it never
                    // hides the decode result or its exception.
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }
        public Bitmap getScaledBitmap(Uri uriToScale) throws FileNotFoundException {
        int keepRatioWidth;
        if (uriToScale == null || ((Activity) context )== null) {
            throw new IllegalArgumentException("bad argument to getScaledBitmap");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        loadBitmap(uriToScale, bounds);
        int width = bounds.outWidth;
        int bounds2 = bounds.outHeight;
        // outWidth and outHeight stay at -1 when the bounds decode fails, so an unreadable image
        // returns null here.
        if (width <= 0 || bounds2 <= 0) {
            return null;
        }
        int imageSize = 3500;
        keepRatioWidth = Math.max(width, bounds2);
        int scale = 1;
        // Halves the longest side until it is at most 3500, doubling scale each time: for 8000 ×
        // 6000 the side goes 8000 → 4000 → 2000, giving scale 4 and a decode near 2000 × 1500.
        while (keepRatioWidth > imageSize) {
            int keepRatioWidth2 = keepRatioWidth >>> 1;
            scale <<= 1;
            keepRatioWidth = keepRatioWidth2;
        }
        // Rejects images whose shorter side would shrink to zero: for 10000 × 1 the scale is 4 and
        // 1 / 4 is 0, so null is returned.
        if (scale <= 0 || Math.min(width, bounds2) / scale <= 0) {
            return null;
        }
        BitmapFactory.Options moreOptions;
        synchronized (queue) {


            moreOptions = new BitmapFactory.Options();
           pendingOptions =  moreOptions;
            // inMutable makes the decoded bitmap editable; inSampleSize makes the decoder skip
            // pixels by the chosen power of two.
            moreOptions.inMutable = true;
                moreOptions.inSampleSize = scale;
        }
        try {
            Bitmap bitmap = loadBitmap(uriToScale, moreOptions);
            synchronized (queue) {

                  pendingOptions = null;

            }
            return bitmap;
        } catch (Throwable th) {
            // pendingOptions is cleared on failure as well as on success, and the original
            // Throwable is rethrown.
            synchronized (queue) {
                 pendingOptions = null;

            }
            throw th;
        }
    }
}
