/*
 * Mutable holder pairing a lower and an upper CameraSettings value.
 */
package app.core;

public final class Bounds2 {
    public CameraSettings lower;
    public CameraSettings upper;
}
