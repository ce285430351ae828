/*
 * Draws one indicator circle on a Canvas from the size, colors and animation mode held in
 * strokePaint's AnimationState, and draws nothing while outlineColor is null. The position index
 * comes from centerX, the circle's center point is (centerY, radius), and the selected index is
 * the state's itemCount.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CircleRenderer {
    public ReceiverRegistration borderColor;
    public int centerX;
    public int centerY;
    public ReceiverRegistration dotColor;
    public RectPaint fillHolder;
    public ReceiverRegistration fillPaint;
    public Gradient gradient;
    public ReceiverRegistration highlightColor;
    public ReceiverRegistration outlineColor;
    public int radius;
    public ReceiverRegistration shadowColor;
    public RectPaint strokeHolder;
    public RectPaint strokePaint;

    public final void draw(Canvas canvas, boolean scaleDown) {
        if (this.outlineColor != null) {
            int index = this.centerX;
            int x = this.centerY;
            int y = this.radius;
            RectPaint rectPaint = this.strokePaint;
            AnimationState animationState = (AnimationState) rectPaint.state;
            float circleRadius = animationState.left;
            int strokeWidth = animationState.gravity;
            float scale = animationState.weight;
            int color = animationState.position;
            int unselectedColor = animationState.unselectedColor;
            int selectedIndex = animationState.itemCount;
            AnimationType mode = animationState.getMode();
            // The radius is multiplied by weight only in SCALE mode with scaleDown false or in
            // SCALE_DOWN mode with scaleDown true; e.g. left 10 and weight 0.8 draw a radius of 8.
            if (mode == AnimationType.SCALE && !scaleDown || mode == AnimationType.SCALE_DOWN && scaleDown) {
                circleRadius *= scale;
            }
            if (index != selectedIndex) {
                color = unselectedColor;
            }
            Paint paint;
            // In FILL mode an unselected circle uses strokePaint's Paint after its stroke width is
            // set to gravity; every other case uses the holder's plain paint, and either Paint
            // keeps the color set here after the call.
            if (mode == AnimationType.FILL && index != selectedIndex) {
                paint = (Paint) rectPaint.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) rectPaint.paint;
            }
            paint.setColor(color);
            canvas.drawCircle(x, y, circleRadius, paint);
        }
    }
}
