package app.core;

/** A camera use case configuration builder: its mutable options and the settings built from them. */
public interface Capture extends CameraSettingsSource {
}
