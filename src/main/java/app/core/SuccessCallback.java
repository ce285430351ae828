package app.core;

/** Hears a task once it is complete, whatever the outcome. */
public interface SuccessCallback {
    void onSuccess(Request3 task);
}
