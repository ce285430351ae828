package app.core;

/** ListenerRequest: written from what its callers use. */
public class ListenerRequest {
    public static Object CREATOR;
}
