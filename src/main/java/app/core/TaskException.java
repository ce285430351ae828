package app.core;

/**
 * Thrown when a task that is already complete is completed again.
 */
public final class TaskException extends IllegalStateException {
    public TaskException(String message, Exception cause) {
        super(message, cause);
    }
}
