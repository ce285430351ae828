package app.core;

public class SlideAnimator {
}
