package app.core;

/** Publishes events to subscribers. */
public interface EventPublisher {
}
