/*
 * Abstract base that takes on the EventSource2 interface and adds no members.
 */
package app.core;

public abstract class AbstractEventHandler
implements EventSource2 {
}
