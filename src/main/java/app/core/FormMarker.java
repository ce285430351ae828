/*
 * Declares an empty annotation with no members; its retention is the default, class-level.
 */
package app.core;

public @interface FormMarker {
}
