/*
 * Computes the factor that maps content size onto a container, taking the larger axis ratio to
 * cover it or the smaller to fit.
 */
package app.core;

import coil.size.Scale;

public abstract class ScaleCalculator {

    public static final double computeScale(int contentWidth, int contentHeight, int containerWidth, int containerHeight, Scale mode) {
        // For 200x100 content in a 100x100 container, scaleX is 0.5 and scaleY is 1.0, so fit
        // gives 0.5 and cover gives 1.0.
        double scaleX = (double)containerWidth / (double)contentWidth;
        double scaleY = (double)containerHeight / (double)contentHeight;
        // ordinal 0 covers the container (larger scale), ordinal 1 fits inside it (smaller scale)
        int ordinal = mode.ordinal();
        if (ordinal == 1)
            return Math.min(scaleX, scaleY);
        if (ordinal == 0)
            return Math.max(scaleX, scaleY);
        throw new kotlin.NoWhenBranchMatchedException();
    }

}
