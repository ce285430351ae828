package app.core;

/** The storage manager named NO_LOCKS (SafeLazyImpl.NO_LOCKS): a SafeLazyImpl under its debug name and lock. */
public final class LockName extends SafeLazyImpl {
    public LockName(String debugName, SimpleLock lock) {
        super(debugName, lock);
    }
}
