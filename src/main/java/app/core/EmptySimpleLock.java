package app.core;

/** The lock of the storage manager that takes no locks (SafeLazyImpl.NO_LOCKS): it guards nothing. */
public final class EmptySimpleLock implements SimpleLock {
    public static final EmptySimpleLock INSTANCE = new EmptySimpleLock();
}
