package app.core;

import java.io.IOException;

/** BiConsumer: written from what its callers use. */
public interface BiConsumer {
    void accept(Object a0, Object a1);
    default void encode(Object a0, Object a1) throws IOException {}
}
