/*
 * Annotation type with no elements; with no retention given, it stays in class files but is not
 * visible through reflection.
 */
package app.core;

public @interface Marker9 {
}
