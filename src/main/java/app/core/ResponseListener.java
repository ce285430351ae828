package app.core;

/**
 * Receives the reply text of a ProgressDialog2 request.
 */
public interface ResponseListener extends StringCallback {
}
