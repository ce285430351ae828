/*
 * Three levels, each carrying a lowercase label string.
 */
package app.core;

public enum LogLevel {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String label;

    LogLevel(String label) {
        this.label = label;
    }
}
