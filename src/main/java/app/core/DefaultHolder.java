/*
 * Shared Marker32 singleton, reached through INSTANCE; it adds no members of its own.
 */
package app.core;

public final class DefaultHolder extends Marker32 {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
