/*
 * Declares an empty abstract class extending StubRoot without adding members.
 */
package app.core;

public abstract class BaseStubC extends StubRoot {
}
