/*
 * Member-less annotation; lacking a retention policy, it is not visible by reflection.
 */
package app.core;

public @interface MarkerAnnotation2 {
}
