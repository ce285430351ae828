package app.core;

/** Receives the error that ended a JSON request. */
public interface ErrorResponseListener {
    void onJsonError(ApiError error);
}
