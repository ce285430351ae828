/*
 * Empty abstract base whose only role is implementing MarkerInterface7.
 */
package app.core;

public abstract class BaseListener3 implements MarkerInterface7 {
}
