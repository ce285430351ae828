package app.core;

/**
 * How animated content is updated; the motion settings ask for updates that respect the
 * device's performance.
 */
public enum UpdateMode {
    RESPECT_PERFORMANCE
}
