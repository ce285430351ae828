package app.core;

/** ParamValue: written from what its callers use. */
public class ParamValue {
    public Object getName() { return null; }
    public boolean hasLong() { return false; }
    public Object getLong() { return null; }
    public boolean hasDouble() { return false; }
    public Object getDouble() { return null; }
    public boolean hasString() { return false; }
    public Object getString() { return null; }
}
