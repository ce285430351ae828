package app.core;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps every runnable in DispatchRunnable and names each thread with the prefix and a running
 * number.
 */
public final class NamedThreadFactory2 implements ThreadFactory {
    // Atomic counter used to generate unique thread names
    public final AtomicInteger threadCounter = new AtomicInteger();
    // Thread policy supplied by the caller
    public final ThreadPolicy factory;
    // Prefix used for naming threads for easier debugging
    public final String namePrefix;
    public final GlideExecutor.UncaughtThrowableStrategy priority;
    public final boolean daemon;

    // Creates a thread factory with the default priority
    public NamedThreadFactory2(ThreadPolicy factory, String namePrefix, boolean daemon) {
        this.factory = factory;
        this.namePrefix = namePrefix;
        // No constructor takes a strategy, so it is always Glide's DEFAULT.
        this.priority = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.daemon = daemon;
    }

    // Creates and configures a new thread with a wrapped runnable and unique name
    @Override
    public Thread newThread(final Runnable runnable) {
        // Wrap the original runnable before handing it to the thread
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, runnable, 6, false);
        // Create the worker thread around the wrapped runnable
        Thread newThread = new WorkerThread2(dispatchRunnable);
        // Assign a descriptive name to the thread for diagnostics
        newThread.setName("glide-" + namePrefix + "-thread-" + threadCounter.getAndIncrement());
        // Return the configured thread instance
        return newThread;
    }
}
