/*
 * Extends TaskProvider with a single accessor that returns CameraSettings.
 */
package app.core;

public interface CameraSettingsSource
	 extends TaskProvider {

	CameraSettings getSettings();

}
