package app.core;

/** ConfigSpec: written from what its callers use. */
public class ConfigSpec {
    public Object parse(Object a0) { return null; }
    public String flagName;
}
