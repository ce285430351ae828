package app.core;

/**
 * Writes one value of its type into a value encoder context (firebase-encoders' ValueEncoder).
 */
public interface CameraTagged
	 extends Tagged3 {
	void write(Object value, Object context) throws java.io.IOException;
}
