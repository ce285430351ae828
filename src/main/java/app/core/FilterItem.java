package app.core;

/** FilterItem: written from what its callers use. */
public class FilterItem {
    public ApiClient getParamName() { return null; }
    public boolean hasNegation() { return false; }
    public boolean isNegated() { return false; }
    public boolean hasNumericFilter() { return false; }
    public NumericFilter getNumericFilter() { return null; }
    public boolean hasStringFilter() { return false; }
    public StringFilter getStringFilter() { return null; }
}
