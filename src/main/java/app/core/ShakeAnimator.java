package app.core;

public class ShakeAnimator {
}
