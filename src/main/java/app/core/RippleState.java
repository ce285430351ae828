package app.core;

/**
 * The values of one frame of the indicator ripple: colours, radii and strokes, going and coming.
 */
public class RippleState {
    public int color, reverseColor, radius, reverseRadius, stroke, reverseStroke;
}
