package app.core;

/** StreamAbortException: written from what its callers use. */
public class StreamAbortException extends RuntimeException {
    public StreamAbortException(Object a0) { super(String.valueOf(a0)); }
    protected StreamAbortException() {}
}
