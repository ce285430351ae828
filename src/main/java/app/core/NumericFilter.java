package app.core;

/** NumericFilter: written from what its callers use. */
public class NumericFilter {
    public boolean hasMatchType() { return false; }
    public boolean getMatchType() { return false; }
    public boolean hasBetweenLow() { return false; }
    public boolean hasBetweenHigh() { return false; }
    public boolean hasComparisonValue() { return false; }
    public Object getBetweenLow() { return null; }
    public Object getBetweenHigh() { return null; }
    public Object getComparisonValue() { return null; }
}
