package app.core;

/**
 * The sending side of a channel, as the continuations that wait on it see it; the copies call no
 * member of it.
 */
public interface ContinuationOwner {
}
