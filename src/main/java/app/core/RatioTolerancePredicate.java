/*
 * Tests whether a Resolution's width-to-height ratio lies within target of the tolerance value.
 */
package app.core;

public final class RatioTolerancePredicate extends LambdaFunction implements Transform2 {
    public final double target;
    public final float tolerance;

    public RatioTolerancePredicate(double target, float tolerance) {
        super(1);
        this.target = target;
        this.tolerance = tolerance;
    }

    @Override
    public final Object invoke(Object obj) {
        Resolution resolution = (Resolution) obj;
        boolean matches = false;
        int width = resolution.width;
        // NaN remains when either side is 0, and any comparison with NaN is false, so such sizes
        // never match; e.g. 1920x1080 gives about 1.778.
        float ratio = 0.0f / 0.0f;
        if (width != 0) {
            int height = resolution.height;
            if (height != 0) {
                ratio = (float) width / height;
            }
        }
        if (Math.abs(this.tolerance - ratio) <= this.target) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
