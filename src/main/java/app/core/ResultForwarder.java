/*
 * Adapts two callback interfaces to a StatusCallback host. A value is delivered as a TextHolder's
 * text to onErrorMessage, and a failure is delivered as a numeric code to onErrorCode.
 */
package app.core;

/** Forwards the success and failure callbacks to the owning host. */
public final class ResultForwarder implements ValueCallback, FailureListener {
    public final StatusCallback host;

    public ResultForwarder(StatusCallback aHost) {
        host = aHost;
    }

    @Override
    public void accept(Object errorMsg) {
        String message = ((TextHolder) errorMsg).value;
        host.onErrorMessage(message);
    }

    @Override
    public void onError(Exception error) {
        // Any exception that is not an ErrorCodeException is reported as -100.
        int code = error instanceof ErrorCodeException ? ((ErrorCodeException) error).error.code : -100;
        host.onErrorCode(code);
    }
}
