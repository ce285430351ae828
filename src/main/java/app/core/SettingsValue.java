package app.core;

/**
 * The token settings in force (TokenSettings.current): the registry's entry lifetime.
 */
public final class SettingsValue {
    public final long maxAgeMillis;

    public SettingsValue(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }
}
