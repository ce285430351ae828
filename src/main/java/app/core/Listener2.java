package app.core;

/**
 * Receives the outcome of a piece of work: onSuccess with its value, or onError. A listener that
 * is also queued as a task overrides run; others have nothing to run.
 */
public interface Listener2 extends Runnable {
    void onSuccess(Object value);

    void onError(Throwable error);

    @Override
    default void run() {
    }
}
