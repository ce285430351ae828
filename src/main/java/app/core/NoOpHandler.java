/*
 * An EventHandler implementation that declares no members of its own.
 */
package app.core;

public final class NoOpHandler implements EventHandler {

}
