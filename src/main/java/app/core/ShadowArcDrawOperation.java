/*
 * Paints an ArcShape's shadow with a radial gradient whose colors and stops are written into
 * arrays shared through ShadowDrawParams, then fills it with the params' fill paint under the
 * given transform. A negative sweep draws the arc directly. Otherwise the wedge is first built in
 * the params' path and the oval is grown by shadowRadius.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;

/**
 * Draws the shadow of an arc with a radial gradient.
 *
 * For a non-negative sweep angle the arc's own area is clipped out before drawing. */
public final class ShadowArcDrawOperation extends ShaderBase {

    @NonNull
    public final ArcShape shadow;

    public ShadowArcDrawOperation(@NonNull ArcShape shadow) {
        this.shadow = shadow;
    }

    @Override
    public final void draw(Matrix transform, @NonNull ShadowDrawParams shadowParams, int shadowRadius, @NonNull Canvas canvas) {

        final ArcShape shadow = this.shadow;

        final float drawStartAngle = shadow.startAngle;
        final float drawVolumeUp = shadow.sweepAngle;

        final RectF oval = new RectF(shadow.left, shadow.top, shadow.right, shadow.bottom);

        // A negative sweep angle draws without the clip path
        final boolean drawStraightShadow = drawVolumeUp < 0;

        final Path path = (Path) shadowParams.path;
        // SHADOW_COLORS_4 and SHADOW_STOPS_4 are static arrays that each draw overwrites, so two
        // draws must not interleave.
        int[] SHADOW_COLORS_4 = ShadowDrawParams.SHADOW_COLORS_4;
        // The straight case orders the colors transparent, green, red, alpha from the center
        // outward; the wedge case reverses the last three.
        if (drawStraightShadow) {
            SHADOW_COLORS_4[0] = Color.TRANSPARENT;
            SHADOW_COLORS_4[1] = shadowParams.green;
            SHADOW_COLORS_4[2] = shadowParams.red;
            SHADOW_COLORS_4[3] = shadowParams.alpha;
        } else {
            path.rewind();
            path.moveTo(oval.centerX(), oval.centerY());
            path.arcTo(oval, drawStartAngle, drawVolumeUp);
            path.close();

            final float normalizedMaxRadiusSize = -shadowRadius;
            // A negative inset grows each side by shadowRadius; for example, a 100-wide oval with
            // shadowRadius 10 becomes 120 wide.
            oval.inset(normalizedMaxRadiusSize, normalizedMaxRadiusSize);
            SHADOW_COLORS_4[0] = Color.TRANSPARENT;
            SHADOW_COLORS_4[1] = shadowParams.alpha;
            SHADOW_COLORS_4[2] = shadowParams.red;
            SHADOW_COLORS_4[3] = shadowParams.green;

        }
        // radius is distance from center to edge of gradient circle
        float radius = oval.width() / 2;
        // An empty or inverted oval gives a radius of zero or less, which RadialGradient rejects,
        // so nothing is drawn.
        if (radius <= 0) return;
        // Stop 1 sits shadowRadius inside the edge and stop 2 halfway from there to the edge. With
        // radius 60 and shadowRadius 10, startRatio is 1 - 10/60 ≈ 0.833 and stop 2 is ≈ 0.917.
        float startRatio = 1 - shadowRadius / radius;
        float[] SHADOW_STOPS_4 = ShadowDrawParams.SHADOW_STOPS_4;
        SHADOW_STOPS_4[1] = startRatio;
        SHADOW_STOPS_4[2] = startRatio + (1 - startRatio) / 2;
        final RadialGradient radialGradient =
                new RadialGradient(
                        oval.centerX(),
                        oval.centerY(),
                        radius,
                        SHADOW_COLORS_4,
                        SHADOW_STOPS_4,
                        Shader.TileMode.CLAMP);
        final Paint shadowPaint = (Paint) shadowParams.fillPaint;
        shadowPaint.setShader(radialGradient);

        // Draw the circular shadow
        canvas.save();
        canvas.concat(transform);
        // Scaling y by height/width turns the circular gradient into one that fits the elliptical
        // oval.
        canvas.scale(1, oval.height() / oval.width());
        if (!drawStraightShadow) {
            // The wedge is clipped out before the shadow path is drawn, so only the area outside
            // the arc receives shadow.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint) shadowParams.shadowPaint);
        }
        // Draw arc
        canvas.drawArc(oval, drawStartAngle, drawVolumeUp, true, shadowPaint);
        canvas.restore();
    }
}
