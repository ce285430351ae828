package app.core;

/**
 * One listener waiting in a task's ListenerQueue: told once the task is complete.
 */
public interface TaskListener {
    void onComplete(Request3 task);
}
