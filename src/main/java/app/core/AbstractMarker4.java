/*
 * Declares an empty abstract class with no members and no explicit superclass.
 */
package app.core;

public abstract class AbstractMarker4 {
}
