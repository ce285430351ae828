package app.core;

/** Waits for a task to finish; ConfigGateLibraryRoles' queue hands each finished task to its listeners. */
public interface ResultListener4 {
    void dispatch(Task2 task);
}
