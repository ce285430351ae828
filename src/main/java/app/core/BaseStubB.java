/*
 * Declares an empty abstract StubRoot subclass with no fields or methods.
 */
package app.core;

public abstract class BaseStubB extends StubRoot {
}
