package app.core;

/** BooleanSink: written from what its callers use. */
public interface BooleanSink {
    void postBoolean(boolean a0);
}
