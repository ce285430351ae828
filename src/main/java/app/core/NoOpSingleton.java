/*
 * Holds one shared instance of a class that has no state.
 */
package app.core;

public final class NoOpSingleton {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
