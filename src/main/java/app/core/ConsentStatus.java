package app.core;

/** ConsentStatus: written from what its callers use. */
public class ConsentStatus {
    public static ConsentStatus GRANTED;
    public static ConsentStatus UNINITIALIZED;
    public static ConsentStatus DENIED;
    public static ConsentStatus POLICY;
}
