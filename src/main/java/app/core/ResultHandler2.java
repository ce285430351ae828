package app.core;

/** Called when a task is done, whatever its outcome. */
public interface ResultHandler2 {
    void onDone(Task2 task);
}
