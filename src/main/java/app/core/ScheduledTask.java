/*
 * Abstract task that is runnable, comparable and disposable, and is processed against a TaskQueue
 * and a TaskLoop.
 */
package app.core;

public abstract class ScheduledTask implements Runnable, Comparable<Object>, DisposableHandle {
    @Override // java.lang.Comparable
    public abstract int compareTo(Object other);

    public abstract void dispatchNode(TaskQueue queue);

    public abstract int processWork(long now, TaskQueue queue, TaskLoop loop);
}
