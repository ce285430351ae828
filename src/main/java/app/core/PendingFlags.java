package app.core;

/** PendingFlags: written from what its callers use. */
public class PendingFlags {
    public static int immutableFlag;
}
