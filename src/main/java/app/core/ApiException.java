package app.core;

import java.io.IOException;

/**
 * A failed read or fetch: a stream used wrongly, or an HTTP response that was not a success
 * (its status code is kept).
 */
public final class ApiException extends IOException {
    public static final int UNKNOWN = -1;

    public final int statusCode;

    public ApiException(String message) {
        this(UNKNOWN, message, null);
    }

    public ApiException(int statusCode, String message, Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
