/*
 * Declares an empty abstract subclass of StubRoot that adds no members.
 */
package app.core;

public abstract class BaseStubA extends StubRoot {
}
