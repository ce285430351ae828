/*
 * Empty abstract class with no fields or methods, usable as a common supertype.
 */
package app.core;

public abstract class Base {
}
