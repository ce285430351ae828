/*
 * Abstract base type with no members, used as the lens-position type.
 */
package app.core;

public abstract class LensPosition2 {
}
