/*
 * Marker interface that extends BaseListener2 without adding members.
 */
package app.core;

public interface TypedMarker extends BaseListener2 {
}
