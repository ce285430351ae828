package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory
{
    /**
     * The factory for creating new threads.
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    /**
     * The name to apply to the thread.
     */
    public final String threadName;

    /**
     * Creates a new instance of the {@link NamedThreadFactory4} class
     * returning threads with the specified name.
     *
     * @param name The name to use for threads created by the
     *             factory. Cannot be {@code null}.
     */
    public NamedThreadFactory4(String name)
    {
        super();
        threadName = name;
    }

    /**
     * The runnable is wrapped in FutureTask2 before the default factory sees it. Every thread gets
     * the same name, so names do not tell threads apart.
     */
    @Override
    public final Thread newThread(Runnable runnable)
    {
        var thread =
                defaultFactory.newThread(new FutureTask2(runnable, 4));
        thread.setName(threadName);
        return thread;
    }

}
