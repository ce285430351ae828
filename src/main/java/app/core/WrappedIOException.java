/*
 * Unchecked exception that carries an IOException, keeping it in two fields besides getCause.
 */
package app.core;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException savedCause;
    public WrappedIOException(IOException cause) {
        super(cause);
        savedCause = cause;
        this.cause = cause;
    }
    public IOException cause;
}
