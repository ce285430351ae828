package app.core;

/**
 * The indicator shake: its frame value, and the listener that gets it.
 */
public final class ShakeAnimator {
    public final ShakeState progressListener = new ShakeState();
    public final AnimationCallback listener;

    public ShakeAnimator(AnimationCallback listener) {
        this.listener = listener;
    }
}
