package app.core;

import java.util.concurrent.locks.Lock;

/** The lock of a lock-based storage manager: a plain java.util.concurrent Lock (a new ReentrantLock per manager). */
public final class DefaultSimpleLock implements SimpleLock {
    public final Lock lock;

    public DefaultSimpleLock(Lock lock) {
        this.lock = lock;
    }
}
