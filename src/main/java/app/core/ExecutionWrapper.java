package app.core;

/** Thrown by a task's getResult when the task failed; the cause is the task's exception. */
public class ExecutionWrapper extends RuntimeException {
    public ExecutionWrapper(Throwable cause) { super(cause); }
}
