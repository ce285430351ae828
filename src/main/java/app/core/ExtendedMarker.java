/*
 * Adds no members; any implementing type is simply also a CameraMarker.
 */
package app.core;

public interface ExtendedMarker extends CameraMarker {
}
