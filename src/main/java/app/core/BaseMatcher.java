/*
 * Abstract base type with no members of its own that makes subclasses Matchable.
 */
package app.core;

public abstract class BaseMatcher implements Matchable {
}
