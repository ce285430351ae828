package app.core;

/**
 * An exception that holds a status code together with a message describing the error.
 */
public final class ProcessException extends Exception {
    /** The status code corresponding to what caused this exception. */
    public final int code;

    /**
     * Creates a ProcessException with the given message and status code.
     *
     * @param message the detail message for this exception.
     * @param code the status code.
     */
    public ProcessException(String message, int code) {
        super(message);
        // The message is checked only after super(), since the super call must come first in a
        // constructor.
        Preconditions4.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }

    /** Creates a ProcessException with a status code of 13, and given message / throwable. */
    public ProcessException(String message, Exception throwable) {
        super(message, throwable);
        Preconditions4.checkNotEmpty(message, "Provided message must not be empty.");
        // Wrapping a cause always gives code 13, whatever caused the failure.
        this.code = 13;
    }

}
