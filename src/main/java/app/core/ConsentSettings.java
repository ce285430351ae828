package app.core;

/** ConsentSettings: written from what its callers use. */
public class ConsentSettings {
    public ConsentSettings(Object a0, Object a1) {}
    public ConsentSettings(Object a0) {}
    protected ConsentSettings() {}
    public static ConsentSettings parse(Object a0, Object a1) { return null; }
    public static Object toStatus(Object a0) { return null; }
    public static boolean isValidSource(Object a0, Object a1) { return false; }
    public String getConsentValue() { return null; }
    public int version;
    public int status;
    public boolean isValid(ConsentType a0) { return false; }
    public boolean isGranted(ConsentSignal a0) { return false; }
}
