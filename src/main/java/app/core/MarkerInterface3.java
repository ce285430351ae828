/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package app.core;

public abstract interface MarkerInterface3
{
}
