/*
 * Singleton marker for a fixed zoom setting, told apart only by its fixed string form.
 */
package app.core;

public final class FixedZoom extends AbstractMarker2 {
    public static final FixedZoom INSTANCE = new FixedZoom();

    @Override
    public String toString() {
        return "Zoom.FixedZoom";
    }
}
