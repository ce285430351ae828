package app.core;

/** ByteChunk: written from what its callers use. */
public interface ByteChunk {
}
