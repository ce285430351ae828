package app.core;

/** TriggerUriParcel: written from what its callers use. */
public class TriggerUriParcel {
    public static Object CREATOR;
}
