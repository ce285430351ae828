package app.core;

/**
 * How the active network reaches the server, as ConnectionChecker reports it.
 */
public enum ConnectionStatus {
    CONNECTED,
    INVALID_PROXY,
    MOBILE
}
