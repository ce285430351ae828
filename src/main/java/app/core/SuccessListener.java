package app.core;

/**
 * Hears the result of a task that completed successfully.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
