/*
 * A shared instance that returns the value of DeviceProbe.offset unchanged.
 */
package app.core;

public final class OffsetProvider {
    public static final OffsetProvider INSTANCE = new OffsetProvider();
    public final int offset() {
        return DeviceProbe.offset();
    }
}
