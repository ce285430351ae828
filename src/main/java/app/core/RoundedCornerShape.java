/*
 * Adds a single quarter-circle corner to a PathBuilder, sweeping from 180 to 270 degrees with a
 * radius of factor times size. The arc goes into the path's operations and a matching shadow draw
 * into its shadow operations. The builder's current angle and end point are then left at the top
 * of the arc.
 */
package app.core;

public final class RoundedCornerShape extends CurveHandler {
    @Override
    public final void apply(PathBuilder pathBuilder, float size, float factor) {
        // For example, size 100 and factor 0.1 give radius 10 and diameter 20.
        float radius = factor * size;
        pathBuilder.reset(0.0f, radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        // With radius 10, the bounding square runs from (0,0) to (20,20), so the arc starts at the
        // left point (0,10).
        ArcShape arc = new ArcShape(0.0f, 0.0f, diameter, diameter);
        arc.startAngle = 180.0f;
        arc.sweepAngle = 90.0f;
        pathBuilder.operations.add(arc);
        ShadowArcDrawOperation shadowArc = new ShadowArcDrawOperation(arc);
        pathBuilder.updateAngle(180.0f);
        pathBuilder.shadowOperations.add(shadowArc);
        // The 90-degree sweep from 180 ends at 270 degrees.
        pathBuilder.currentAngle = 270.0f;
        float startAngle = 0.0f;
        float endAngle = diameter;
        float av = (startAngle + endAngle) * 0.5f;
        float v = (endAngle - startAngle) / 2.0f;
        float theta = 270.0f;
        // With diameter 20, av and v are both 10, so endX is about 10 and endY is 10 + 10 ×
        // sin(270°) = 0, the top point of the arc.
        pathBuilder.endX = (((float) Math.cos(Math.toRadians((double) theta))) * v) + av;
        pathBuilder.endY = av + (v * ((float) Math.sin(Math.toRadians((double) theta))));
    }
}
