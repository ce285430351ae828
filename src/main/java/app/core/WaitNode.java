package app.core;

public final class WaitNode {
    /**
     * Shared sentinel built with the int constructor, so no thread is recorded.
     */
    public static final WaitNode NONE = new WaitNode(0);

    public volatile Thread waiter;
    public volatile WaitNode next;

    public WaitNode() {
        // Registers the constructing thread as this node's waiter.
        this.waiter = Thread.currentThread();
    }

    /** Sentinel constructor; does not record the current thread. */
    public WaitNode(int i) {}
}
