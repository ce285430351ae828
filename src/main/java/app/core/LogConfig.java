/*
 * Log tag and INFO level constants for this package.
 */
package app.core;

public abstract class LogConfig {

    public static final String tag = "kf8398c88e0b9d12f";

    public static final java.util.logging.Level logLevel = java.util.logging.Level.INFO;
}
