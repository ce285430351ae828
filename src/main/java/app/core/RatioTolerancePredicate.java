package app.core;

public final class RatioTolerancePredicate extends LambdaFunction implements Transform2 {
    public final double target;
    public final float tolerance;

    public RatioTolerancePredicate(double d, float f) {
        super(1);
        this.target = d;
        this.tolerance = f;
    }

    /**
     * Returns true when |tolerance - width/height| is at most target. A zero width or height
     * leaves the ratio NaN, so the result is false.
     */
    @Override
    public final Object invoke(Object obj) {
        Resolution resolution = (Resolution) obj;
        boolean matches = false;
        int raw = resolution.width;
        float raw2 = 0.0f / 0.0f;
        if (raw != 0) {
            int i2 = resolution.height;
            if (i2 != 0) {
                raw2 = (float) raw / i2;
            }
        }
        if (Math.abs(this.tolerance - raw2) <= this.target) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
