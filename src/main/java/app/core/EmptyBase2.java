/*
 * Declares an abstract base type that has no members of its own.
 */
package app.core;

public abstract class EmptyBase2 {
}
