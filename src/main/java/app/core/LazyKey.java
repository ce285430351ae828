/*
 * Holds a name, a lock object and a volatile slot for a cached value.
 */
package app.core;

public final class LazyKey {
    public final String key;
    /**
     * Being volatile, a write from one thread is seen by other threads without them taking the
     * lock.
     */
    public volatile ActionHolder cachedValue;
    public final Object lock;

    public LazyKey(String name, ViewHandler initializer, Transform2 reloadDelay, CoroutineScope2 reloadScope) {
        Preconditions2.requireNonNullParam(name, "name");
        this.key = name;
        this.lock = new Object();
    }
}
