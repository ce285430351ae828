/*
 * Empty abstract class with no fields or methods for subclasses to inherit.
 */
package app.core;

public abstract class AbstractMarker6 {
}
