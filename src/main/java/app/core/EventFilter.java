package app.core;

/** EventFilter: written from what its callers use. */
public class EventFilter extends FilterMessage {
    public Object hasEnhancedFlagC() { return null; }
    public boolean hasFilterId() { return false; }
    public boolean getFilterId() { return false; }
    public Object getEventName() { return null; }
    public boolean hasEnhancedFlagA() { return false; }
    public boolean hasEnhancedFlagB() { return false; }
    public boolean hasCountFilter() { return false; }
    public Object getCountFilter() { return null; }
    public boolean getFilterCount() { return false; }
    public Object getFilters() { return null; }
}
