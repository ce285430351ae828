package app.core;

/** UnknownFieldData: written from what its callers use. */
public class UnknownFieldData {
    public boolean mutable;
    public int cachedSize;
    public int count;
    public int tags;
    public Object values;
    public ImmutableCollection values() { return null; }
}
