/*
 * Shared single instance of a Marker32 subclass that adds no members of its own.
 */
package app.core;

public final class DefaultInstance2 extends Marker32 {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
