package app.core;

/** Thrown when JSON text is malformed or doesn't fit the type it is read into. */
public final class JsonSyntaxError extends RuntimeException {
    /** The parse-error kind that the callers pass; 6 is a syntax error. */
    public final int kind;

    public JsonSyntaxError(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public JsonSyntaxError(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
