package app.core;

import java.io.IOException;

/** FieldEncoder: written from what its callers use. */
public interface FieldEncoder {
    void encode(Object a0, Object a1) throws IOException ;
}
