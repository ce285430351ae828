/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package app.core;

public final class ConfigException extends Exception
{
    public ConfigException(final String message) {
        super(message);
    }
}
