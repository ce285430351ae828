package app.core;

/** ConfigReader: written from what its callers use. */
public class ConfigReader {
    public String readString(String a0, String a1) { return null; }
}
