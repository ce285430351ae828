package app.core;

/** SessionMessage: written from what its callers use. */
public class SessionMessage {
    public Object getTimestamp() { return null; }
}
