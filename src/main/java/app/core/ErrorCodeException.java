package app.core;

/** ErrorCodeException: written from what its callers use. */
public class ErrorCodeException extends RuntimeException {
    public LogSink error;
}
