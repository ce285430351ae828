package app.core;

/**
 * The message logged for an unexpected failure: one of the app's hidden values, an opaque stand-in
 * made as DialogUtils' tables are.
 */
public final class ExceptionReporting {
    public static final String DEFAULT_MESSAGE = DialogUtils.key("ExceptionReporting.DEFAULT_MESSAGE");

    private ExceptionReporting() {
    }
}
