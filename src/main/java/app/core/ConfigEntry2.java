/*
 * Immutable value holding one configuration entry: a title and description, a priority, an enabled
 * flag, and an offset and length pair whose meaning is set by the code that creates the entry.
 */
package app.core;

public final class ConfigEntry2 {
    public final String title;
    public final int priority;
    public final boolean enabled;
    public final String description;
    public final int offset;
    public final int length;

    public ConfigEntry2(int priority, int offset, int length, String title, String description, boolean enabled) {
        this.title = title;
        this.priority = priority;
        this.enabled = enabled;
        this.description = description;
        this.offset = offset;
        this.length = length;
    }
}
