/*
 * Abstract TaskListener base that adds no members; subclasses supply the listener methods.
 */
package app.core;

public abstract class BaseTaskHandle implements TaskListener {
}
