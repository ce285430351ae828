/*
 * Declares no members of its own; it only extends BoundProvider.
 */
package app.core;

public interface MarkerInterface4 extends BoundProvider {
}
