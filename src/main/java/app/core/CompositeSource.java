/*
 * Config source that only holds its array of child entries.
 */
package app.core;

public final class CompositeSource implements ConfigSource {
    public final ConfigEntry2[] children;

    public CompositeSource(ConfigEntry2[] children) {
        this.children = children;
    }
}
