package app.core;

/**
 * Joins Property2 and FlowCollector with a keyed lookup and class info.
 */
public interface CameraLookup
	extends Property2, FlowCollector {

 Object get(Object key);

	CombinedEventSource getClassInfo();

}
