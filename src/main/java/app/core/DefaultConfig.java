/*
 * Declares the constant NONE as 0; its static initializer only fetches the class loader and
 * discards it.
 */
package app.core;

public abstract class DefaultConfig {
    public static final int NONE = 0;

    static {
        DefaultConfig.class.getClassLoader();
    }
}
