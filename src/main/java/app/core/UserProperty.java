package app.core;

/** UserProperty: written from what its callers use. */
public class UserProperty {
    public boolean hasLong() { return false; }
    public String getName() { return null; }
    public long getLong() { return 0L; }
    public boolean hasDouble() { return false; }
    public double getDouble() { return 0.0; }
    public boolean hasString() { return false; }
    public String getString() { return null; }
    public boolean hasTimestamp() { return false; }
    public long getTimestamp() { return 0L; }
}
