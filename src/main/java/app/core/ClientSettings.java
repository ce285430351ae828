package app.core;

/** ClientSettings: written from what its callers use. */
public class ClientSettings {
    public ClientSettings(Object a0, Object a1) {}
    public ClientSettings(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {}
    public ClientSettings(Object a0) {}
    protected ClientSettings() {}
    public static String trimmedSetting;
    public Object deviceType;
    public Object payload;
    public Object scopes;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object senary;
}
