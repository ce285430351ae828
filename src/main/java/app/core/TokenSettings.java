package app.core;

/**
 * The settings of the request token registry.
 */
public abstract class TokenSettings {
    public static SettingsValue current = new SettingsValue(300000L);
}
