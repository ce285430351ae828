/*
 * Declares an empty interface; implementing it adds no methods to a type.
 */
package app.core;

public interface Marker34 {
}
