package app.core;

/**
 * Gives the configuration that the app's start-up task loads.
 */
public interface TokenRequester {
    Object getConfig();
}
