package app.core;

/** TimedEntryEncoder: written from what its callers use. */
public class TimedEntryEncoder {
    public static Object INSTANCE;
}
