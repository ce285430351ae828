/*
 * Turns a Drawable into a Bitmap of the requested config and size. A BitmapDrawable whose bitmap
 * already has the wanted config is returned as is when fallbackToDefaults is set or
 * ScaleCalculator gives a scale of exactly 1.0. Otherwise a mutated copy of the drawable is drawn
 * into a new bitmap scaled from its own size, with 512 used for any unknown dimension, and the
 * drawable's old bounds are put back afterward.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import coil.size.Scale;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableBitmapConverter {

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config resolvedConfig, Size2 customSize, Scale sizeMode, boolean fallbackToDefaults) {
        // reuse the drawable's own bitmap when its config fits and no scaling is needed
        if (drawable instanceof BitmapDrawable) {
            Bitmap ogBitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap.Config bitmapConfig = ogBitmap.getConfig();
            // A software Canvas cannot draw into a HARDWARE bitmap, so both null and HARDWARE
            // become ARGB_8888 before the configs are compared.
            if (resolvedConfig == null || resolvedConfig == Bitmap.Config.HARDWARE) {
                resolvedConfig = Bitmap.Config.ARGB_8888;
            }
            if (bitmapConfig == resolvedConfig) {
                if (fallbackToDefaults) {
                    return ogBitmap;
                }
                int originalWidth = ogBitmap.getWidth();
                int originalHeight = ogBitmap.getHeight();
                int bitmapWidth;
                // Size2.EMPTY means no target size, so the source dimensions are used and the
                // scale comes out as 1.0.
                if (Intrinsics.areEqual(customSize, Size2.EMPTY)) {
                    bitmapWidth = ogBitmap.getWidth();
                } else {
                    bitmapWidth = UriChecker.resolveDimension(customSize.width, sizeMode);
                }
                int bitmapHeight;
                if (Intrinsics.areEqual(customSize, Size2.EMPTY)) {
                    bitmapHeight = ogBitmap.getHeight();
                } else {
                    bitmapHeight = UriChecker.resolveDimension(customSize.height, sizeMode);
                }
                if (ScaleCalculator.computeScale(originalWidth, originalHeight, bitmapWidth, bitmapHeight, sizeMode) == 1.0) {
                    return ogBitmap;
                }
            }
        }

        // mutate() gives this drawable its own state, so the bounds changed below do not reach
        // other drawables loaded from the same resource.
        Drawable transformedDrawable = drawable.mutate();
        Bitmap.Config bitmapConfig = UriChecker.DEFAULT_CONFIG;


        BitmapDrawable bitmapDrawable;
        if (transformedDrawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) transformedDrawable;
        } else {
            bitmapDrawable = null;
        }

        Bitmap bitmap;
        int width;
        if ((bitmapDrawable != null) && (bitmap = bitmapDrawable.getBitmap()) != null) {
            width = bitmap.getWidth();
        } else {
            width = transformedDrawable.getIntrinsicWidth();
        }
        // Drawables with no intrinsic size, such as solid colors that report -1, are drawn at 512
        // pixels on that axis.
        if (width <= 0) {
            width = 512;
        }

        if (transformedDrawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) transformedDrawable;
        } else {
            bitmapDrawable = null;
        }

        Bitmap bitmap2;
        int height;
        if ((bitmapDrawable != null) && (bitmap2 = bitmapDrawable.getBitmap()) != null) {
            height = bitmap2.getHeight();
        } else {
            height = transformedDrawable.getIntrinsicHeight();
        }
        if (height <= 0) {
            height = 512;
        }

        double scale = ScaleCalculator.computeScale(width, height, (Intrinsics.areEqual(customSize, Size2.EMPTY)) ? width : UriChecker.resolveDimension(customSize.width, sizeMode),
                (Intrinsics.areEqual(customSize, Size2.EMPTY)) ? height : UriChecker.resolveDimension(customSize.height, sizeMode), sizeMode);
        // Each axis is rounded on its own; for example, 512 × 0.5 gives 256.
        int destWidth = MathKt.roundToInt((double) width * scale);
        int destHeight = MathKt.roundToInt((double) height * scale);



        // Repeated here because the reuse branch is skipped for drawables that are not
        // BitmapDrawable.
        if (resolvedConfig == null || resolvedConfig == Bitmap.Config.HARDWARE) {
            resolvedConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmapOut = Bitmap.createBitmap(destWidth, destHeight, resolvedConfig);
        Rect bounds = transformedDrawable.getBounds();
        int prevLeft = bounds.left;
        int prevTop = bounds.top;
        int prevRight = bounds.right;
        int prevBottom = bounds.bottom;
        transformedDrawable.setBounds(0, 0, destWidth, destHeight);
        Canvas canvas = new Canvas(bitmapOut);
        transformedDrawable.draw(canvas);
        // Restores the caller's bounds so the drawable lays out as before if it is still
        // displayed.
        transformedDrawable.setBounds(prevLeft, prevTop, prevRight, prevBottom);
        return bitmapOut;
    }
}
