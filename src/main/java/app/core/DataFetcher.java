/*
 * Interface for a cancellable, prioritised unit of work that delivers its results through a
 * DataCallback.
 */
package app.core;

public interface DataFetcher {

    Class getTargetClass();

    void start();

    void enqueue(Priority priority, DataCallback dataCallback);

    int getPriority();

    void cancel();
}
