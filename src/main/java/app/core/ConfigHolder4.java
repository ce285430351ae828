/*
 * Immutable holder that carries one FlagSet reference for whoever receives it.
 */
package app.core;

public final class ConfigHolder4
{
    public final FlagSet config;

    public ConfigHolder4( FlagSet flagSet ) {
        super();
        this.config= flagSet;
    }
}
