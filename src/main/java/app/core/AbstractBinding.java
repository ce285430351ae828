/*
 * Abstract base for Binding implementations; it adds no members of its own.
 */
package app.core;

public abstract class AbstractBinding implements Binding {
}
