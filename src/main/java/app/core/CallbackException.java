package app.core;

/** CallbackException: written from what its callers use. */
public class CallbackException extends RuntimeException {
    public CallbackException(Object a0) { super(String.valueOf(a0)); }
    protected CallbackException() {}
}
