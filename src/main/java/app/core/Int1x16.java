package app.core;

/** Builds the image-info part of a scanner log event: the buffer's format and its size in bytes. */
public final class Int1x16 {
    public KeyType type;
    public int size;
}
