package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import android.content.Context;

/** AppServices: written from what its callers use. */
public class AppServices {
    public static int checkInitialized(Object a0) { return 0; }
    public static void ensureInitialized(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void assertReady(Object a0) {}
    public static void checkLogger(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkDispatcher(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static Object checkReady(Object a0) { return null; }
    public static void checkActive(Object a0) {}
    public static void requireNonNull(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void requireLogger(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void requireNonNullField(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void ensureReady(Object a0) {}
    public static void ensureLogger(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void ensureEvents(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkTracker(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkComponent(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkUtils(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkExecutor(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkConnectionLog(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkUserProperties(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static Object requireInitialized(Object a0) { if (a0 == null) throw new NullPointerException(); return a0; }
    public static void requireInitialized2(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void requireCreated(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static int requireInitialized3(Object a0) { return 0; }
    public static void attachTracker(Object a0) {}
    public TaskExecutor2 taskExecutor;
    public Object scheduler;
    public EventLogger logger;
    public ScreenTracker screenTracker;
    public ConsentManager consentManager;
    public PreferenceSource preferences;
    public Object clock;
    public AppMetadata metadata;
    public Context context;
    public ConnectionLog connectionLog;
    public AppMetadata appMetadata;
    public UserPropertyStore userPropertyStore;
    public boolean isDebugMode() { return false; }
    public long sessionTimeoutMillis;
    public Object deviceInfo;
    public boolean isLite;
    public MeasurementNameFormatter nameResolver;
    public AppMetadata config;
    public AnalyticsUtils analytics;
    public ConnectionLog diagnostics;
    public boolean isMeasurementEnabled() { return false; }
    public AnalyticsUtils analyticsUtils;
    public ConnectionManager getConnections() { return null; }
    public Object dispatcher;
    public AnalyticsSessionConfig getSessionConfig() { return null; }
    public ConnectionLog log;
    public UserPropertyStore getIdentity() { return null; }
    public ConnectionManager getConnectionManager() { return null; }
    public TaskExecutor2 storage;
    public Object helper;
    public AnalyticsSessionConfig sessionConfig;
    public Object identityHelper;
    public ServiceConnection fetchRequest;
    public AtomicInteger pendingComponents;
    public int getInitState() { return 0; }
    public Object resources;
    public Object jobScheduler;
    public int expectedComponents;
    public Object initialized;
    public AnalyticsEvents consent;
    public long startTime;
    public boolean isLite() { return false; }
    public boolean isCollectionEnabled() { return false; }
    public ServiceConnection getMeasurementController() { return null; }
    public Object getAnalyticsChannel() { return null; }
    public Object eventAllowed;
    public PreferenceSource prefs;
    public Object factory;
    public SessionTracker getSessionTracker() { return null; }
    public boolean isEnabled() { return false; }
    public AdExposureTracker adExposureTracker;
    public LooperDispatcher looperDispatcher;
    public UserPropertyStore userProperties;
    public Object defaultCollectionEnabled;
}
