package app.core;

/** ReadableSource: written from what its callers use. */
public interface ReadableSource {
    default long read2(Buffer2 a0, long a1) { return 0L; }
    default void close() {}
    default IoTimeout timeout() { return null; }
}
