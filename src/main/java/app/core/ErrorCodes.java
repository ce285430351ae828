package app.core;

/** ErrorCodes: written from what its callers use. */
public class ErrorCodes {
    public static int versionCode;
    public static int defaultErrorCode;
}
