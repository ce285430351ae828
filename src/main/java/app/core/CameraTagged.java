package app.core;

/**
 * Adds nothing to Tagged3 and only narrows the type.
 */
public interface CameraTagged
	 extends Tagged3 {
}
