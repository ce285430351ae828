package app.core;

/** Headers: written from what its callers use. */
public class Headers {
    public Headers(Object a0) {}
    protected Headers() {}
}
