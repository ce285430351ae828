package app.core;

/** CallbackFuture: written from what its callers use. */
public class CallbackFuture {
    public NeverOnceCallback callback;
}
