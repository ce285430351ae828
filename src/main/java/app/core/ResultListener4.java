package app.core;

/** Waits for a task to finish; ConfigGate's queue hands each finished task to its listeners. */
public interface ResultListener4 {
    void dispatch(Task2 task);
}
