/*
 * Empty abstract base type that gives its subclasses no fields or methods.
 */
package app.core;

public abstract class BaseTask3 {
}
