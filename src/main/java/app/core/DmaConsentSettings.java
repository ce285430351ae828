package app.core;

/** DmaConsentSettings: written from what its callers use. */
public class DmaConsentSettings {
    public static DmaConsentSettings parse(Object a0) { return null; }
    public Object precedence;
    public String serialized;
}
