package app.core;

/**
 * The value of one frame of AnimatorSetProgress's shrink and grow animators.
 */
public final class ShakeState {
    public int value;
}
