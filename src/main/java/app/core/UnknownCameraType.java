/*
 * CameraType subclass whose shared UNKNOWN instance has the name "unknown" and a false flag.
 */
package app.core;

public final class UnknownCameraType extends CameraType {
    public static final UnknownCameraType UNKNOWN = new UnknownCameraType("unknown", false);

    public UnknownCameraType(final String name, final boolean flag) {
        super(name, flag);
    }
}
