package app.core;

public final class SunTimes {
    public static SunTimes INSTANCE;

    // 0 while the sun is up, 1 otherwise.
    public int dayState;
    public long sunrise;
    public long sunset;

    /**
     * Fills sunrise, sunset and dayState for a position in degrees. All times are epoch
     * milliseconds.
     */
    public final void computeSunTimes(double latitude, double longitude, long currentTimeMillis) {
        double toRadians = 0.01745329238474369d * latitude;
        // Days elapsed since the fixed 946728000000 ms reference. 8.64E7 is the number of
        // milliseconds in a day.
        float f = ((float) (currentTimeMillis - 946728000000L)) / 8.64E7f;
        float f2 = (0.01720197f * f) + 6.24006f;
        double d = (double) f2;
        double sin = (0.03341960161924362d * Math.sin(d)) + d;
        double sin2 = sin + (0.00034906598739326d * Math.sin(f2 * 2.0f));
        double sin3 = (sin2 + (5.236000106378924E-6d * Math.sin(f2 * 3.0f))) + 1.796593063d + 3.141592653589793d;
        // d2 ends up midway between sunrise and sunset. Longitude shifts it by longitude/360 of a
        // day, so 90 degrees east moves it 0.25 day earlier.
        double d2 = -longitude / 360.0d;
        d2 = Math.round(f - 9.0E-4f - d2) + 9.0E-4f + d2;
        d2 += Math.sin(d) * 0.0053d;
        d2 += Math.sin(2.0d * sin3) * -0.0069d;
        sin2 = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(sin3));
        sin = Math.sin(-0.10471975803375244d);
        // Values outside [-1, 1] mean the sun never crosses the horizon that day.
        sin2 = (sin - (Math.sin(sin2) * Math.sin(toRadians))) / (Math.cos(sin2) * Math.cos(toRadians));
        // At or above 1 the sun stays down all day. There is no sunrise or sunset, so both are -1.
        if (sin2 >= 1.0d) {
            this.dayState = 1;
            this.sunset = -1;
            this.sunrise = this.sunset;
        } else if (sin2 <= -1.0d) {
            this.dayState = 0;
            this.sunset = -1;
            this.sunrise = this.sunset;
        } else {
            // Half the day length as a fraction of a day. A value of 0.25 puts sunrise and sunset
            // six hours either side of d2.
            float acos = (float) (Math.acos(sin2) / 6.283185307179586d);
            this.sunset = Math.round((d2 + ((double) acos)) * 8.64E7d) + 946728000000L;
            this.sunrise = Math.round((d2 - ((double) acos)) * 8.64E7d) + 946728000000L;
            // Times equal to sunrise or sunset also count as night.
            if (this.sunrise >= currentTimeMillis || this.sunset <= currentTimeMillis) {
                this.dayState = 1;
            } else {
                this.dayState = 0;
            }
        }
    }
}
