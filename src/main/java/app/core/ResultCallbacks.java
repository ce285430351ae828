package app.core;

/** ResultCallbacks: written from what its callers use. */
public class ResultCallbacks {
    public ResultCallbacks(Object a0) {}
    protected ResultCallbacks() {}
}
