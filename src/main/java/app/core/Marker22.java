/*
 * An empty interface: it declares no methods and no constants.
 */
package app.core;

public interface Marker22 {
}
