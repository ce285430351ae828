package app.core;

/** ResolvableException: written from what its callers use. */
public class ResolvableException extends RuntimeException {
    public Status status;
}
