package app.core;

/** ErrorCallback: written from what its callers use. */
public class ErrorCallback {
    public ErrorCallback(Object a0, Object a1) {}
    protected ErrorCallback() {}
}
