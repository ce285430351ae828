package app.core;

import android.os.Bundle;

/** AnalyticsEvents: written from what its callers use. */
public class AnalyticsEvents {
    public void assertInitialized() {}
    public Object active;
    public ConsentState state;
    public Object services;
    public void markRegistered() {}
    public void assertRunning() {}
    public java.util.List getPendingTriggers() { return null; }
    public void setConsent(ConsentSettings a0, boolean a1) {}
    public void applyConsentSettings(ConsentSettings a0) {}
    public void setConsentParams(ConsentParams a0, boolean a1) {}
    public Object context;
    public void ensureLoaded() {}
    public Object tcfPrefChangeListener;
    public Object tcfRunnable;
    public void registerListeners() {}
    public Object consentStorage;
    public void notifyAnalyticsEnabled() {}
    public Object triggerUriFetcher;
    public Object setCollectionEnabled(Boolean a0, boolean a1) { return null; }
    public void checkEnabled() {}
    public FieldTypePair interceptor;
    public void logEvent(long a0, Long a1, String a2, String a3) {}
    public void logEventBundle(long a0, Bundle a1, String a2, String a3) {}
    public void applyCollectionState() {}
}
