package app.core;

/**
 * Work run on a completed task, whatever its outcome: for continueWith it gives the next task's
 * result, for continueWithTask the next task itself.
 */
public interface Continuation2 {
    Object apply(Request3 task) throws Exception;
}
