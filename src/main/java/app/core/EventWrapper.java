package app.core;

/** EventWrapper: written from what its callers use. */
public class EventWrapper {
    protected EventWrapper() {}
}
