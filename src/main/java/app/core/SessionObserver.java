package app.core;

/** Hears the error of an upload/network request (Session2.observer) before the request is finished. */
public interface SessionObserver {
    void onErrorReceived(ResultException error);
}
