package app.core;

/**
 * A node of a future's listener stack, swapped in and out by MainThreadUtil's swapListeners; the
 * copies read no member of it.
 */
public final class ListenerNode {
}
