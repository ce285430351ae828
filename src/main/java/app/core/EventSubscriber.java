package app.core;

/** Receives events from a registry. */
public interface EventSubscriber {
}
