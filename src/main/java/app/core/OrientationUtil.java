/*
 * Maps a rotation in degrees to an orientation constant; only 0 or 360, 90, 180 and 270 map, and
 * anything else, such as -90 or 45, throws IllegalArgumentException.
 */
package app.core;

public abstract class OrientationUtil {
    public static final ImageOrientation degreesToOrientation(int i) {
        if (i == 0 || i == 360) {
            return Orientation.PORTRAIT;
        }
        if (i == 90) {
            return LandscapeOrientation.LANDSCAPE;
        }
        if (i == 180) {
            return Orientation.REVERSE_PORTRAIT;
        }
        if (i == 270) {
            return LandscapeOrientation.REVERSE_LANDSCAPE;
        }
        throw new IllegalArgumentException(SessionFactory.concat("Cannot convert ", i, " to absolute Orientation."));
    }
}
