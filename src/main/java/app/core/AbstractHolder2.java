/*
 * Declares an empty abstract type for subclasses to extend; it holds no state.
 */
package app.core;

public abstract class AbstractHolder2 {
}
