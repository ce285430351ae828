/*
 * An empty marker interface; implementing types declare no methods through it.
 */
package app.core;

public interface Marker {
}
