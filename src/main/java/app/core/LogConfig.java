package app.core;

public abstract class LogConfig {

    /**
     * Default log level for app.core, fixed at INFO at class load.
     */
    public static final LogLevel logLevel = LogLevel.INFO;
}
