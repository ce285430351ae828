package app.core;

/**
 * The indicator slide: its frame values, and the listener that gets them.
 */
public final class SlideAnimator {
    public final ScaleHelper scaleHelper = new ScaleHelper();
    public final AnimationCallback listener;

    public SlideAnimator(AnimationCallback listener) {
        this.listener = listener;
    }
}
