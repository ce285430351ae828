/*
 * Receives a failure either as an integer code or as a message.
 */
package app.core;

public interface StatusCallback {
    void onErrorCode(int code);
    void onErrorMessage(String message);
}
