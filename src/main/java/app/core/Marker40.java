/*
 * Empty marker interface that declares no methods, fields or constants.
 */
package app.core;

public interface Marker40 {
}
