/*
 * Declares a final AbstractRowHolder subclass that adds no members of its own.
 */
package app.core;

public final class StubHolder extends AbstractRowHolder {
}
