package app.core;

/**
 * A segment of the cell list of a channel or semaphore. A waiter that is cancelled is told the
 * segment and the index of its cell, so that the cell can be cleared.
 */
public abstract class CancellationCause {
}
