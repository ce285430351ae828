package app.core;

/** StreamSink: written from what its callers use. */
public class StreamSink {
    public StreamSink(Object a0, Object a1, Object a2) {}
    protected StreamSink() {}
}
