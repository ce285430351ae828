/*
 * Groups an Executor with a task source, a task sink and an event dispatcher in final fields that
 * the constructor sets once.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorBundle {

    public final Executor executor;
    public final TaskSource first;
    public final TaskSink second;
    public final EventDispatcher third;

    public ExecutorBundle(Executor executor, TaskSource first, TaskSink second, EventDispatcher eventDispatcher) {
        this.executor = executor;
        this.first = first;
        this.second = second;
        this.third = eventDispatcher;
    }
}
