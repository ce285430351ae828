/*
 * Declares a memberless interface, so implementing it adds a type but no methods.
 */
package app.core;

public interface MarkerInterface7 {
}
