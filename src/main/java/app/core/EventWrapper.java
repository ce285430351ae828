package app.core;

/** EventWrapper: written from what its callers use. */
public class EventWrapper {
    public EventWrapper(Object a0, Object a1) {}
    protected EventWrapper() {}
}
