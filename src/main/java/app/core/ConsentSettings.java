package app.core;

/** ConsentSettings: written from what its callers use. */
public abstract class ConsentSettings {
    protected ConsentSettings() {}
    public static ConsentSettings parse(Object a0, Object a1) { return null; }
    public int version;
    public int status;
    public abstract boolean isValid(ConsentType a0);
    public abstract boolean isGranted(ConsentSignal a0);
}
