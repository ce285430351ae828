package app.core;

/** DataSubscriber: written from what its callers use. */
public interface DataSubscriber {
}
