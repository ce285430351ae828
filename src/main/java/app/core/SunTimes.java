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
        double latitudeRadians = 0.01745329238474369d * latitude;
        // Days elapsed since the fixed 946728000000 ms reference. 8.64E7 is the number of
        // milliseconds in a day.
        float days = ((float) (currentTimeMillis - 946728000000L)) / 8.64E7f;
        float meanAnomaly = (0.01720197f * days) + 6.24006f;
        double d = (double) meanAnomaly;
        double sin = (0.03341960161924362d * Math.sin(d)) + d;
        double sin2 = sin + (0.00034906598739326d * Math.sin(meanAnomaly * 2.0f));
        double solarLongitude = (sin2 + (5.236000106378924E-6d * Math.sin(meanAnomaly * 3.0f))) + 1.796593063d + 3.141592653589793d;
        // transit ends up midway between sunrise and sunset. Longitude shifts it by longitude/360 of a
        // day, so 90 degrees east moves it 0.25 day earlier.
        double transit = -longitude / 360.0d;
        transit = Math.round(days - 9.0E-4f - transit) + 9.0E-4f + transit;
        transit += Math.sin(d) * 0.0053d;
        transit += Math.sin(2.0d * solarLongitude) * -0.0069d;
        sin2 = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(solarLongitude));
        sin = Math.sin(-0.10471975803375244d);
        // Values outside [-1, 1] mean the sun never crosses the horizon that day.
        sin2 = (sin - (Math.sin(sin2) * Math.sin(latitudeRadians))) / (Math.cos(sin2) * Math.cos(latitudeRadians));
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
            // six hours either side of transit.
            float acos = (float) (Math.acos(sin2) / 6.283185307179586d);
            this.sunset = Math.round((transit + ((double) acos)) * 8.64E7d) + 946728000000L;
            this.sunrise = Math.round((transit - ((double) acos)) * 8.64E7d) + 946728000000L;
            // Times equal to sunrise or sunset also count as night.
            if (this.sunrise >= currentTimeMillis || this.sunset <= currentTimeMillis) {
                this.dayState = 1;
            } else {
                this.dayState = 0;
            }
        }
    }
}
