/*
 * An empty marker interface with nothing for implementers to supply.
 */
package app.core;

public interface MarkerC {
}
