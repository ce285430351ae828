/*
 * Empty marker interface with no members and no supertypes.
 */
package app.core;

public interface Marker6 {
}
