/*
 * Empty class implementing MarkerInterface2; it declares no members.
 */
package app.core;

public final class Marker19 implements MarkerInterface2 {}
