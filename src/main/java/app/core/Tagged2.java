/*
 * Marker interface with no methods; implementing it only adds the type.
 */
package app.core;

public interface Tagged2 {
}
