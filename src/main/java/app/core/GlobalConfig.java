package app.core;

/**
 * The app's shared configuration object; DEFAULT is the one instance.
 */
public final class GlobalConfig {
    public static final GlobalConfig DEFAULT = new GlobalConfig();
}
