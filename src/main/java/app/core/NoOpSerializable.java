/*
 * Exposes a shared serializable instance, INSTANCE, built once during class initialization.
 */
package app.core;

import java.io.Serializable;

public final class NoOpSerializable implements Serializable {
    public static final NoOpSerializable INSTANCE;

    static {
        NoOpSerializable instance = new NoOpSerializable();
        INSTANCE = instance;
    }
}
