package app.core;

/** PayloadRequest: written from what its callers use. */
public class PayloadRequest {
    public static Object CREATOR;
}
