/*
 * Holds one shared constant, DEFAULT_FLAGS, set to zero in a static initializer.
 */
package app.core;

public abstract class ConstantsBase extends CoroutineDispatcher {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
