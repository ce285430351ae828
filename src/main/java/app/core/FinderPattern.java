/*
 * A located point that also records the estimated module size measured at it.
 */
package app.core;

public final class FinderPattern extends Point2 {
    public final float moduleSize;

    public FinderPattern(float centerX, float centerY, float moduleSize) {
        super(centerX, centerY);
        this.moduleSize = moduleSize;
    }
}
