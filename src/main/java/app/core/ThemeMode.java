package app.core;

/**
 * The device policy that ThemeResolver finds: RESTRICTED and BLOCKED stop the splash screen.
 */
public enum ThemeMode {
    NORMAL,
    RESTRICTED,
    BLOCKED
}
