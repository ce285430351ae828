/*
 * Holds defaultFlags, fixed at 0 when the class initializes.
 */
package app.core;

public abstract class Defaults3 {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        Defaults3.class.getClassLoader();
    }
}
