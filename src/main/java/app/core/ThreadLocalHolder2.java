/*
 * Exposes NONE, which the static initializer sets to zero.
 */
package app.core;

public abstract class ThreadLocalHolder2 {
    public static final int NONE;

    static {
        NONE = 0;
        new ThreadLocal<>();
    }
}
