/*
 * Adds no members to TypeMarker and only tags implementing types.
 */
package app.core;

public interface TypeMarker3 extends TypeMarker {
}
