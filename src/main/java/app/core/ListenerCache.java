package app.core;

/** ListenerCache: written from what its callers use. */
public class ListenerCache {
    public static java.util.List entries;
}
