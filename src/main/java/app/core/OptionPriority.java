package app.core;

/**
 * How strongly a config value was set: a value of a higher priority (earlier here) wins over one
 * of a lower priority set for the same option.
 */
public enum OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
