package app.core;

/**
 * A source that reads ahead into a buffer of its own: getBuffer is that buffer, and request asks
 * for at least byteCount bytes in it, answering false when the source ends first.
 */
public interface UpstreamSource extends Source {
    Buffer2 getBuffer();

    boolean request(long byteCount);
}
