package app.core;

/** ReadableSource: written from what its callers use. */
public interface ReadableSource {
    long read2(Buffer2 a0, long a1);
    void close();
    okio.Timeout timeout();
}
