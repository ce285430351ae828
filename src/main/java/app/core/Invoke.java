package app.core;

/** Receives the result of a task that succeeded; onVoidResult for a task whose result is Void. */
public interface Invoke {
    void onSuccess(Object result);

    void onVoidResult(Object result);
}
