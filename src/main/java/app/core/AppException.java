/*
 * Checked exception that carries an optional message and cause; each constructor hands its
 * arguments straight to Exception.
 */
package app.core;

public final class AppException extends Exception {

    public AppException() {
        super();
    }


    public AppException(String message) {
        super(message);

    }


    public AppException(String message, Throwable cause) {
        super(message, cause);
    }


    public AppException(Throwable cause) {
        super(cause);
    }
}
