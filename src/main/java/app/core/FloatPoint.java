package app.core;

/**
 * Mutable point whose coordinates both start at 0.
 */
public final class FloatPoint {
    public float pointX;
    public float pointY;

    public FloatPoint() {
    }

    // The argument is not used.
    public FloatPoint(int unused) {
    }
}
