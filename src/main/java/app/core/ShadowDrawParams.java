/*
 * Holds paint objects and colour values for drawing a shadow. The no-argument constructor creates
 * a Path and four Paints, then derives the shadow colours from black. setShadowColor stores three
 * alpha variants of one colour and applies the first to ambientPaint. Despite their names, alpha,
 * red and green each then hold a full ARGB colour. The other constructors put the given values
 * into the same Object fields without creating paints.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShadowDrawParams {

    public static final int[] SHADOW_COLORS_3 = new int[3];
    public static final float[] SHADOW_STOPS_3 = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] SHADOW_COLORS_4 = new int[4];
    public static final float[] SHADOW_STOPS_4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public int alpha;
    public int red;
    public int green;
    public final Object spotPaint;
    public final Object ambientPaint;
    public final Object shadowPaint;
    public final Object fillPaint;

    public ShadowDrawParams(String path, String shapeKey, byte[] color) {
        // Stores the bytes in ambientPaint, the path string in fillPaint and the key in
        // shadowPaint, and leaves spotPaint null, alpha and red at -1, and green at 0.
        this(color, path, null, shapeKey, -1, -1, 0);
    }

    public ShadowDrawParams(byte[] ambientPaint, String fillPaint, ArrayList spotPaint, String shadowPaint,
                               int srcAlpha, int color, int alpha) {
        this.ambientPaint = ambientPaint;
        this.fillPaint = fillPaint;
        this.spotPaint = spotPaint;
        this.shadowPaint = shadowPaint;
        // The values cross over: color goes to alpha, srcAlpha to red, and the alpha argument to
        // green.
        this.alpha = color;
        this.red = srcAlpha;
        this.green = alpha;
    }

    // Derives the three shadow colors from the given color with alpha 68, 20 and 0.
    public void setShadowColor(int color) {
        // For black this gives 0x44000000, 0x14000000 and 0x00000000.
        int a    = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        int r = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        int g   = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);

        this.alpha = a;
        this.red = r;
        this.green = g;

        ((Paint) ambientPaint).setColor(alpha);
    }



    public ShadowDrawParams() {
        this.path = new Path();

        this.shadowPaint = new Paint();
        this.ambientPaint = new Paint();

        // ambientPaint must already exist here, because setShadowColor casts it to Paint and sets
        // its colour.
        setShadowColor(Color.BLACK);

        ((Paint) shadowPaint).setColor(Color.TRANSPARENT);

        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        ((Paint) fillPaint).setStyle(Paint.Style.FILL);
        // Copies fillPaint, so spotPaint starts with the same dither flag and fill style.
        this.spotPaint = new Paint((Paint) fillPaint);
    }

    public Object path;
}
