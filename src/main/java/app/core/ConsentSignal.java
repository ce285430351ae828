package app.core;

/** ConsentSignal: written from what its callers use. */
public class ConsentSignal {
    public static Object AD_STORAGE;
    public static Object ANALYTICS_STORAGE;
    public static Object AD_USER_DATA;
}
