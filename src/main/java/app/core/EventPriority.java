package app.core;

/** EventPriority: written from what its callers use. */
public class EventPriority {
    public static EventPriority VERY_LOW;
    public static EventPriority DEFAULT;
}
