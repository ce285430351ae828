package app.core;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerMeasure} that is a fraction of the smaller side of the bounds. */
public final class RelativeCornerSize implements CornerMeasure {
    /**
     * Fraction applied to the shorter side.
     */
    public final float ratio;

    public RelativeCornerSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // For bounds of 200 by 100 and a ratio of 0.25, the smaller side is 100, so the result is
        // 25.
        return Math.min(bounds.width(), bounds.height()) * ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize that = (RelativeCornerSize) o;
        return ratio == that.ratio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {ratio});
    }

    @Override
    public String toString() {
        // Passes the percentage truncated to an int, then "%". A ratio of 0.125 gives 12.
        return ExceptionFactory.appendAndBuild(new StringBuilder(), (int) (ratio * 100.0F), "%");
    }
}
