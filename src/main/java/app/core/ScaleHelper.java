package app.core;

/**
 * The values of one frame of ScaleAnimation (the indicator scale): colours and scales, going and coming.
 */
public final class ScaleHelper {
    public int color, reverseColor, scale, reverseScale;
}
