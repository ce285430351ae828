/*
 * Interface extending IteratorMarker, adding no members of its own.
 */
package app.core;

public interface ResultListener2 extends IteratorMarker {
}
