/*
 * A shared instance that returns the value of DeviceProbe.nextValue unchanged.
 */
package app.core;

public final class RandomValueSource {
    public static final RandomValueSource INSTANCE = new RandomValueSource();
    public final int nextValue() {
        return DeviceProbe.nextValue();
    }
}
