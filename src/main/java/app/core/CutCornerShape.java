package app.core;

/**
 * The cut corner: a straight 45-degree cut in place of the rounded arc of RoundedCornerShape, over
 * the same distance (factor times size) from the corner along both edges.
 */
public final class CutCornerShape extends CurveHandler {
    @Override
    public final void apply(PathBuilder pathBuilder, float size, float factor) {
        // Example: size 40 and factor 0.25 cut from (0, 10) to (10, 0).
        float cut = factor * size;
        pathBuilder.reset(0.0f, cut, 180.0f, 90.0f);
        pathBuilder.lineTo(cut, 0.0f);
    }
}
