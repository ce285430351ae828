package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A thread-safe first-in, first-out queue of tasks. */
public class AbstractRowHolder extends ConcurrentLinkedQueue {
}
