/*
 * Names each thread prefix-N, where N is the next value of the inherited AtomicLong counter, so
 * with prefix "io" the first thread is "io-1". Every thread gets the configured priority and is a
 * daemon, so it does not keep the JVM alive.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder s = new StringBuilder(prefix).append('-').append(incrementAndGet());
        Thread t = new Thread(runnable, s.toString());
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    @Override
    public final String toString() {
        return ClassRegistry2.appendParts(new StringBuilder("RxThreadFactory["), prefix, "]");
    }

    public RxThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }
}
