package app.core;

import android.content.*;

/** MeasurementPreferences: written from what its callers use. */
public class MeasurementPreferences {
    public android.content.SharedPreferences getNoBackupPrefs() { return null; }
    public boolean enabled;
    public PersistedConfig consentManager;
    public void ensureLoaded() {}
    public Object services;
    public ConsentSettings getConsentSettings() { return null; }
    public boolean isSessionExpired(long a0) { return false; }
    public LongPreference sessionIdStore;
    public void assertInitialized() {}
    public SparseArray getTriggerUriTimestamps() { return null; }
    public boolean initialized;
    public Object adsEnabled;
    public SharedPreferences noBackupPrefs;
    public Object context;
    public android.content.SharedPreferences getDefaultPrefs() { return null; }
    public FirstOpenTimeStore firstOpenTime;
    public StringPreference deferredAttributionCache;
    public StringPreference appIdCache;
    public StringPreference firebaseFeatureRollouts;
    public void setDeferredAnalyticsCollection(boolean a0) {}
    public Object defaultEventParameters;
    public Object allowRemoteDynamite;
    public Object startNewSession;
    public Object lastPauseTime;
}
