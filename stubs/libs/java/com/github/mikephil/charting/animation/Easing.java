package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's Easing (the library is not served by the registries here): the easing
 * curves a chart animation may use, with the fraction each gives.
 */
public final class Easing {
    private Easing() {
    }

    public enum EasingOption {
        EaseInOutQuad;

        public float apply(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
        }
    }
}
