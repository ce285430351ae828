package app.core;

/** LoggingOptions: written from what its callers use. */
public class LoggingOptions {
    public static LoggingOptions DEFAULT;
}
