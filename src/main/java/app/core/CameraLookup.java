package app.core;

/**
 * Joins Property2 and Transform2 with a keyed lookup and class info.
 */
public interface CameraLookup
	extends Property2, Transform2 {

 Object get(Object key);

	CombinedEventSource getClassInfo();

}
