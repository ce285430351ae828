package app.core;

/** StringPreference: written from what its callers use. */
public class StringPreference {
    public void setStoredString(Object a0) {}
    public String getStoredString() { return null; }
    public String getValue() { return null; }
}
