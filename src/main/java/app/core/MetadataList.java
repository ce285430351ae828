package app.core;

import java.nio.ByteBuffer;

/** A table of embedded metadata: where it starts in the buffer, its vtable offset and its size. */
public final class MetadataList {

    public ByteBuffer buffer;
    public int start;
    public int offset;
    public int size;
}
