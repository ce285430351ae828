/*
 * Holds a zero default flag value, which the static initializer assigns when the class loads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Constants3 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new AtomicInteger(1);
    }
}
