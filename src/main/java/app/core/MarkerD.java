/*
 * An empty marker interface carrying no methods or constants.
 */
package app.core;

public interface MarkerD {
}
