package app.core;

/**
 * A resource held until the stream that uses it completes; close releases it.
 */
public interface ClosableHandle {
    void close() throws Exception;
}
