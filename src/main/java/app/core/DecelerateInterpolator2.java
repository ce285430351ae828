package app.core;

/**
 * The value of one frame of an indicator move: its coordinate.
 */
public final class DecelerateInterpolator2 {
    public int coordinate;
}
