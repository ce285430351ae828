package app.core;

/** ConsentState: written from what its callers use. */
public class ConsentState {
    public boolean isAdsGranted() { return false; }
    public boolean isAnalyticsGranted() { return false; }
    public Object owner;
}
