package app.core;

/** Told when a task completes, successfully or not (TaskDispatcher2 keeps a successful token). */
public interface ResultCallback2 {
    void onComplete(Task2 task);
}
