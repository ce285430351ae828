/*
 * Holds one shared DefaultInstance, created when the class initializes.
 */
package app.core;

public final class DefaultInstance implements Defaults5 {
    public static final DefaultInstance INSTANCE;

    static {
        DefaultInstance defaultInstance = new DefaultInstance();
        INSTANCE = defaultInstance;
    }
}
