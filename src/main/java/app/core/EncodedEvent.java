package app.core;

/** EncodedEvent: written from what its callers use. */
public interface EncodedEvent {
}
