package app.core;

/** PropertyFilter: written from what its callers use. */
public class PropertyFilter extends FilterMessage {
    public boolean hasFlagA() { return false; }
    public boolean hasFlagB() { return false; }
    public boolean hasFlagC() { return false; }
    public Object hasFilterId() { return null; }
    public Object getFilterId() { return null; }
    public FilterItem getFilterItem() { return null; }
}
