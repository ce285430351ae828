/*
 * Declares an abstract StubRoot subclass that adds no members of its own.
 */
package app.core;

public abstract class BaseStubD extends StubRoot {
}
