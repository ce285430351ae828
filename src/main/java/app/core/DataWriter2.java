package app.core;

import java.io.IOException;

/** DataWriter2: written from what its callers use. */
public interface DataWriter2 {
    default void serialize(Object a0, Object a1) throws IOException {}
}
