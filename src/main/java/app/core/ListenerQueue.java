package app.core;

import java.util.ArrayDeque;

/**
 * The listeners of one task, in the order they were added. drain hands each one the task once it
 * is complete; a drain already under way takes the listeners added meanwhile, so none is told
 * twice or skipped.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public final ArrayDeque<TaskListener> queue;
    public boolean flushing;

    public ListenerQueue(int initialCapacity) {
        this.queue = new ArrayDeque<>(initialCapacity);
    }

    public void enqueue(TaskListener listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    public void drain(Request3 task) {
        synchronized (lock) {
            if (queue.isEmpty() || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskListener next;
            synchronized (lock) {
                next = queue.poll();
                if (next == null) {
                    flushing = false;
                    return;
                }
            }
            next.onComplete(task);
        }
    }
}
