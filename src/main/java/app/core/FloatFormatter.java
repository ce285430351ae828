package app.core;

/**
 * Turns a float into display text; the format is up to each implementation.
 */
public interface FloatFormatter {
    String format2(float value);
}
