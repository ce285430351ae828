/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package app.core;

public abstract class AbstractMarker5 {}
