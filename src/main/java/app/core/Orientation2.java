/*
 * Two orientations: horizontal and vertical.
 */
package app.core;

public enum Orientation2
{
    HORIZONTAL,
    VERTICAL;
}
