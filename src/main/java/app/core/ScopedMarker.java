/*
 * Extends BaseListener2 without declaring any members of its own.
 */
package app.core;

public interface ScopedMarker extends BaseListener2 {
}
