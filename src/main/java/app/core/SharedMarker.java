/*
 * Marker interface adding no members to BaseListener2.
 */
package app.core;

public interface SharedMarker extends BaseListener2 {
}
