/*
 * Empty interface that only inherits Factory and adds no members.
 */
package app.core;

public interface CallbackMarker extends Factory {
}
