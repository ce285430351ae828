package app.core;

/** AudienceSettings: written from what its callers use. */
public class AudienceSettings {
    public String getName() { return null; }
    public Object getProperties() { return null; }
    public boolean hasFallbackTimestamp() { return false; }
    public Long getFallbackTimestamp() { return null; }
}
