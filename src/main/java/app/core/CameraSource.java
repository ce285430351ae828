/*
 * Combines CameraLookup and Provider4, adding an accessor for an EventListenerSet.
 */
package app.core;

public interface CameraSource
	extends CameraLookup, Provider4 {

	 EventListenerSet getSource();

}
