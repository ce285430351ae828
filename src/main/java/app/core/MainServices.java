package app.core;

/** MainServices: written from what its callers use. */
public class MainServices {
    public static boolean isLoggable(Object a0) { return false; }
}
