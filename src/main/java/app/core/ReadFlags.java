package app.core;

/**
 * Mutable record of a major and minor number with pre-release and stable flags, all set directly
 * by callers after construction.
 */
public final class ReadFlags {
    public boolean isPreRelease;
    public boolean isStable;
    public int major, minor;

    public ReadFlags() {
    }
}
