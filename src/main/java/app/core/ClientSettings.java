package app.core;

/** ClientSettings: written from what its callers use. */
public class ClientSettings {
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
