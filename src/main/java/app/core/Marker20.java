/*
 * Empty interface; it declares no members for implementers to provide.
 */
package app.core;

public interface Marker20 {
}
