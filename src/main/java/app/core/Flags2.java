package app.core;

/**
 * Plain holder of a counter and three flags.
 */
public final class Flags2 {
    /**
     * All fields start false or 0 and are read and written directly.
     */
    public boolean enabled;
    public boolean checked;
    public int count;
    public boolean visible;
}
