package app.core;

/** CallbackSink: written from what its callers use. */
public class CallbackSink implements DataSink {
    public CallbackSink(Object a0, Object a1) {}
    protected CallbackSink() {}
}
