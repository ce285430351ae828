/*
 * Shared Closeable whose close does nothing, so closing it repeatedly is harmless.
 */
package app.core;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable, AutoCloseable {
    public static final EmptyCloseable INSTANCE = new EmptyCloseable();

    @Override
    public final void close() {
    }
}
