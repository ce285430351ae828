package app.core;

import java.io.IOException;

/** RecordEncoder: written from what its callers use. */
public interface RecordEncoder {
    default void OooO00o(Object a0, Object a1) throws IOException {}
}
