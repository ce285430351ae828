package app.core;

/** Tracker: written from what its callers use. */
public class Tracker {
    public static Tracker getInstance() { return null; }
    public Object started;
}
