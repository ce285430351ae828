package app.core;

/** ErrorEvent: written from what its callers use. */
public class ErrorEvent {
    public ErrorEvent(Object a0, Object a1, Object a2) {}
    protected ErrorEvent() {}
}
