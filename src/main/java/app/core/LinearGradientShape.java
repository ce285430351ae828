/*
 * Draws a shadow strip as a rectangle of computed length, translated by (x, y) and rotated by
 * getAngle. It is filled with a three-colour linear gradient across its radius-thick side.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientShape extends ShaderBase {
    public final Point2 start;
    public final float x;
    public final float y;

    public LinearGradientShape(Point2 point, float shadowX, float shadowY) {
        this.start = point;
        this.x = shadowX;
        this.y = shadowY;
    }

    public final float getAngle() {
        // Uses the same two differences as the length in draw; atan keeps the result between -90
        // and 90 degrees.
        return (float) Math.toDegrees(Math.atan((this.start.x - this.y) / (this.start.y - this.x)));
    }

    @Override
    public final void draw(Matrix edgeMatrix, ShadowDrawParams shadowParams, int radius, Canvas canvas) {
        float length = (float) Math.hypot(this.start.x - this.y, this.start.y - this.x);
        RectF bounds = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix matrix = localMatrix;
        matrix.set(edgeMatrix);
        // The pre-calls apply rotation first, then translation, then edgeMatrix, to the strip
        // drawn at the origin.
        matrix.preTranslate(this.x, this.y);
        matrix.preRotate(this.getAngle());
        // With radius 8, these two steps turn the zero-height rect into (0, -8, length, 0),
        // placing the strip on the negative-y side of the rotated axis.
        bounds.bottom = bounds.bottom + radius;
        bounds.offset(0.0f, -radius);
        // Overwrites the shared static colour array on every call, so its contents reflect the
        // most recent draw.
        int[] clrs = ShadowDrawParams.SHADOW_COLORS_3;
        clrs[0] = shadowParams.green;
        clrs[1] = shadowParams.red;
        clrs[2] = shadowParams.alpha;
        Paint paint = (Paint) shadowParams.spotPaint;
        paint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, clrs, ShadowDrawParams.SHADOW_STOPS_3, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }
}
