package app.core;

/**
 * The values of one frame of an indicator shift: its coordinate going and coming.
 */
public final class ShiftInterpolator {
    public int coordinate, reverseCoordinate;
}
