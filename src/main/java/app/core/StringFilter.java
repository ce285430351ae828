package app.core;

/** StringFilter: written from what its callers use. */
public class StringFilter {
    public boolean hasMatchType() { return false; }
    public Object getMatchType() { return null; }
    public boolean getValueCount() { return false; }
    public boolean hasStringValue() { return false; }
    public boolean isCaseSensitive() { return false; }
    public Object getStringValue() { return null; }
    public Object getValues() { return null; }
}
