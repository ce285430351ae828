package app.core;

/** An error message with its code. */
public abstract class ErrorMessageBase {

    public final String message;
    public final String code;

    protected ErrorMessageBase(String message, String code) {
        this.message = message;
        this.code = code;
    }
}
