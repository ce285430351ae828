package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of one corner or edge of a shape, built as a list of operations, with the shadow
 * pieces that follow it. Angles are in degrees; the shadow angle is the direction the shadow
 * points to at the current end of the outline.
 */
public final class PathBuilder {
    public final List operations = new ArrayList();
    public final List shadowOperations = new ArrayList();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentAngle;

    /**
     * Starts a new outline at (startX, startY); the shadow starts at shadowStartAngle and is
     * meant to turn through shadowSweepAngle by the end.
     */
    public final void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        this.currentAngle = shadowStartAngle;
        this.operations.clear();
        this.shadowOperations.clear();
    }

    /**
     * A straight line from the current end to (x, y). Its shadow points to the right of the line,
     * so the shadow angle becomes the line's angle plus 270 degrees.
     */
    public final void lineTo(float x, float y) {
        Point2 line = new Point2(x, y);
        this.operations.add(line);
        LinearGradientShape shadow = new LinearGradientShape(line, this.endX, this.endY);
        float lineShadowAngle = shadow.getAngle() + 270.0f;
        updateAngle(lineShadowAngle);
        this.shadowOperations.add(shadow);
        this.currentAngle = lineShadowAngle;
        this.endX = x;
        this.endY = y;
    }

    /**
     * Turns the shadow to endAngle at the current end. A turn of up to 180 degrees adds a shadow
     * arc around that point so the corner's shadow has no gap; a larger turn adds nothing.
     */
    public final void updateAngle(float endAngle) {
        if (this.currentAngle == endAngle) {
            return;
        }
        float sweep = ((endAngle - this.currentAngle) + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        ArcShape arc = new ArcShape(this.endX, this.endY, this.endX, this.endY);
        arc.startAngle = this.currentAngle;
        arc.sweepAngle = sweep;
        this.shadowOperations.add(new ShadowArcDrawOperation(arc));
        this.currentAngle = endAngle;
    }
}
