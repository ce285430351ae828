package app.core;

/** ConstantName: written from what its callers use. */
public class ConstantName {
    public String value() { return null; }
    public String[] alternate() { return null; }
}
