/*
 * Enumerates two shape kinds, rectangle and oval, in that ordinal order.
 */
package app.core;

public enum ShapeType {
   RECTANGLE,
   OVAL;
}
