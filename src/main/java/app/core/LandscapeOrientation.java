/*
 * Two fixed landscape orientations, at 90 and 270 degrees, each passing its degrees to IndexedBase
 * and keeping an index that toString uses to pick its label.
 */
package app.core;

public final class LandscapeOrientation extends IndexedBase {
    public static final LandscapeOrientation LANDSCAPE = new LandscapeOrientation(90, 0);
    public static final LandscapeOrientation REVERSE_LANDSCAPE = new LandscapeOrientation(270, 1);
    public final int index;

    public LandscapeOrientation(int degrees, int index) {
        super(degrees);
        this.index = index;
    }

    @Override
    public final String toString() {
        switch (this.index) {
            case 0:
                return "Orientation.Horizontal.Landscape";
            // Any index other than 0 prints the reverse label.
            default:
                return "Orientation.Horizontal.ReverseLandscape";
        }
    }
}
