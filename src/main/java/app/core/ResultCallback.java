package app.core;

/** Told the result of a finished step, e.g. a released surface or a delivered event. */
public interface ResultCallback {
    void onResult(Object result);
}
