package app.core;

/**
 * The value of one frame of the indicator shake.
 */
public final class ShakeState {
    public int value;
}
