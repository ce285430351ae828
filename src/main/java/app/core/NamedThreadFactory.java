package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String str) {
        this.threadName = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        // Every thread gets the same name and the highest priority.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
