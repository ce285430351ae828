package app.core;

/**
 * Handles a failure handed to it; the answer tells whether it was handled.
 */
public abstract class BaseErrorHandler {
    public abstract boolean handleError(Throwable error);
}
