package app.core;

import java.util.List;

/**
 * Turns the certificate chain that a server sent into the chain that was trusted: the
 * certificates from the server's own to a trusted root, in order.
 */
public abstract class SettingsHolder {
    public abstract List filterItems(List chain, String hostname);
}
