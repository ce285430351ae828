/*
 * Marker interface that adds no members to TaskHandle, giving it a distinct type.
 */
package app.core;

public interface ResultMarker2 extends TaskHandle {}
