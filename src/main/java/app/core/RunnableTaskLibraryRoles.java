package app.core;

import com.google.android.gms.common.wrappers.Wrappers;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Library roles that stood under the name RunnableTask in the first commit (one runnable, work chosen by kind):
 * Firebase measurement start-up and its service calls (kinds 15, 17, 19-23), Play services sign-in and API-client
 * results (14), ML Kit barcode latency stats (25), AppCompat's overflow-menu opener (1) and font callback (3),
 * RecyclerView change animations (5), Material's swipe-dismiss settling (13), listener and completion helpers
 * (0, 2, 4, 6-8, 10-12). Nothing in the tree constructs these kinds (the constructed ones, 9, 16, 18 and 24, stay in
 * RunnableTask), so they are moved here, unchanged but for the class name, and stay out of the build while the
 * library copies they reach are missing.
 */
public final class RunnableTaskLibraryRoles implements Runnable {
    public final int kind;
    public Object target;
    public final Object payload;

    /**
     * Kind 25 runs the default branch of run(): latency stats from the aggregator, tagged with the
     * tracker's detector options.
     */
    public RunnableTaskLibraryRoles(StatsAggregator aggregator, SessionTracker tracker) {
        kind = 25;
        EventType eventType = EventType.UNKNOWN_EVENT;
        this.target = aggregator;
        payload = tracker;
    }

    /**
     * Generic form; run() casts target and payload according to kind.
     */
    public RunnableTaskLibraryRoles(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Kind 23: the runnable is queued on the clock when this task runs.
     */
    public RunnableTaskLibraryRoles(ActionHolder holder, Clock clock, Runnable runnable) {
        kind = 23;
        this.target = clock;
        payload = runnable;
        Objects.requireNonNull(holder);
    }

    /**
     * Kind 15: the host runs the delayed action off the main thread.
     */
    public RunnableTaskLibraryRoles(DelayedAction action, ServiceHost host) {
        kind = 15;
        this.target = host;
        Objects.requireNonNull(action);
        payload = action;
    }

    /**
     * Kind 17: the first request is the one run() uses.
     */
    public RunnableTaskLibraryRoles(ReferrerRequest trigger, ReferrerClient client, ReferrerRequest request) {
        kind = 17;
        this.target = client;
        payload = trigger;
    }

    /**
     * Kind 19 runs initializeAppMeasurement().
     */
    public RunnableTaskLibraryRoles(AppServices services, ConfigSnapshot config) {
        kind = 19;
        this.target = config;
        Objects.requireNonNull(services);
        payload = services;
    }

    public RunnableTaskLibraryRoles(AnalyticsEvents events, Boolean enabled) {
        kind = 20;
        this.target = enabled;
        Objects.requireNonNull(events);
        payload = events;
    }

    public RunnableTaskLibraryRoles(AppMeasurementDynamiteService service, ResultCallbackHolder callback) {
        kind = 22;
        this.target = callback;
        Objects.requireNonNull(service);
        payload = service;
    }

    /**
     * Kind 21 installs the interceptor on the service's consent events.
     */
    public RunnableTaskLibraryRoles(AppMeasurementDynamiteService service, FieldTypePair interceptor) {
        kind = 21;
        this.target = interceptor;
        Objects.requireNonNull(service);
        payload = service;
    }

    /**
     * Kind 13 keeps re-posting on the view while the behavior is dragging.
     */
    public RunnableTaskLibraryRoles(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        kind = 13;
        payload = behavior;
        this.target = view;
    }

    /**
     * Creates, initializes and attaches the measurement components in a fixed order. Later steps
     * read earlier ones through services (session config, logger, preferences), so reordering
     * would use a component before it is set.
     */
    private final void initializeAppMeasurement() {
        AppServices services = (AppServices) payload;
        TaskExecutor2 executor = services.storage;
        AppServices.requireInitialized(executor);
        executor.ensureLoaded();
        AppMetadata metadata = services.metadata;
        ((AppServices) metadata.context).getClass();
        MeasurementHelper helper = new MeasurementHelper(services);
        helper.initializeComponent();
        services.helper = helper;
        ConfigSnapshot config = (ConfigSnapshot) this.target;
        DeepLink deepLink = config.deepLink;
        long deepLinkTime = deepLink == null ? 0L : deepLink.timestamp;
        long installTime = config.installTime;
        AnalyticsSessionConfig sessionConfig = new AnalyticsSessionConfig(services, installTime, deepLinkTime);
        sessionConfig.initialize();
        services.sessionConfig = sessionConfig;
        IdentityHelper identityHelper = new IdentityHelper(services);
        identityHelper.initialize();
        services.identityHelper = identityHelper;
        ConnectionManager connectionManager = new ConnectionManager(services);
        connectionManager.initialize();
        services.fetchRequest = connectionManager;
        AnalyticsUtils analytics = services.analytics;
        // Every component below refuses a second initialization with IllegalStateException, so
        // this method can run at most once per AppServices.
        if (analytics.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        analytics.ensureLoaded();
        // Zero is treated as no id, so a zero draw is retried once; each draw has a 1 in 2^64
        // chance of being zero. If the second draw is also zero, the notice is logged and zero is
        // stored.
        Random random = new SecureRandom();
        long randomId = random.nextLong();
        if (randomId == 0L) {
            randomId = random.nextLong();
            if (randomId == 0L) {
                ConnectionLog randomLog = ((AppServices) analytics.context).logger;
                AppServices.requireInitialized(randomLog);
                randomLog.noticeLog.log("Utils falling back to Random for random id");
            }
        }
        analytics.startTime.set(randomId);
        AppServices analyticsOwner = (AppServices) analytics.context;
        // Each component bumps pendingComponents once when it initializes. The total is compared
        // with expectedComponents near the end of this method.
        analyticsOwner.pendingComponents.incrementAndGet();
        analytics.initialized = true;
        PreferenceSource prefs = services.preferences;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // One expression assigns noBackupPrefs and copies the stored has_been_opened value into
        // adsEnabled. The value is false only on the first launch; the flag is then written, so
        // later launches read true. apply() writes asynchronously.
        if (!(prefs.adsEnabled = (prefs.noBackupPrefs = ((AppServices) prefs.services).context
                .getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE))
                .getBoolean("has_been_opened", false))) {
            SharedPreferences.Editor editor = prefs.noBackupPrefs.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // Negative flag values are clamped to 0. The positive check below then requires the
        // clamped value to be above 0.
        long maxInterval = Math.max(0L, ((Long) Flags.HEALTH_MONITOR_SAMPLE_RATE.getValue(null)).longValue());
        HealthMonitor healthMonitor = new HealthMonitor();
        Objects.requireNonNull(prefs);
        healthMonitor.preferences = prefs;
        Preconditions4.checkNotEmpty("health_monitor");
        Preconditions4.checkTrue(maxInterval > 0L);
        healthMonitor.startKey = "health_monitor:start";
        healthMonitor.countKey = "health_monitor:count";
        healthMonitor.valueKey = "health_monitor:value";
        healthMonitor.threshold = maxInterval;
        prefs.consentManager = healthMonitor;
        ((AppServices) prefs.services).pendingComponents.incrementAndGet();
        prefs.initialized = true;
        AnalyticsSessionConfig identity = services.sessionConfig;
        if (identity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        AppServices identityOwner = (AppServices) identity.context;
        ConnectionLog startupLog = identityOwner.logger;
        AppServices.requireInitialized(startupLog);
        Long lastOpen = identity.lastOpenTimeMillis;
        Long firstOpen = identity.firstOpenTimeMillis;
        startupLog.configLog.logWithValues(lastOpen, firstOpen, "sdkVersion bundled with app, dynamiteVersion");
        Context context = identityOwner.context;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        ConnectionLog identityLog = identityOwner.logger;
        String emptyId = "";
        String installer = "unknown";
        int versionCode;
        String versionName;
        String appName;
        // Without a PackageManager, the version code is Integer.MIN_VALUE and both names are
        // "Unknown". These are the same values used when package info cannot be read.
        if (packageManager == null) {
            AppServices.requireInitialized(identityLog);
            LoggableValue value = ConnectionLog.forPackage(packageName);
            identityLog.errorLog.logWithValue(value, "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            versionName = "Unknown";
            appName = "Unknown";
        } else {
            versionName = "Unknown";
            // If the installer lookup throws, installer keeps "unknown". A null result becomes
            // "manual_install", and the com.android.vending installer becomes an empty string.
            try {
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                AppServices.requireInitialized(identityLog);
                LoggableValue value = ConnectionLog.forPackage(packageName);
                identityLog.errorLog.logWithValue(value, "Error retrieving app installer package name. appId");
            }
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    versionName = "Unknown";
                    appName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                AppServices.requireInitialized(identityLog);
                LoggableValue value = ConnectionLog.forPackage(packageName);
                identityLog.errorLog.logWithValues(value, appName, "Error retrieving package info. appId, appName");
                versionCode = Integer.MIN_VALUE;
            }
        }
        // The package name goes into gmpAppId, the installer into firebaseAppIdCache and the app
        // label into isFetchingAppId. Readers of those fields get these values.
        identity.gmpAppId = packageName;
        identity.firebaseAppIdCache = installer;
        identity.appVersionName = versionName;
        identity.appVersionCode = versionCode;
        identity.isFetchingAppId = appName;
        identity.appSignatureHash = 0L;
        int initState = identityOwner.getInitState();
        // Only states 0, 1, 3, 4, 6, 7 and 8 have their own message. Any other value, including 2
        // and 5, logs the generic disabled line plus an invalid-state line.
        switch (initState) {
            case 0:
                AppServices.requireInitialized(identityLog);
                identityLog.configLog.log("App measurement collection enabled");
                break;
            case 1:
                AppServices.requireInitialized(identityLog);
                identityLog.infoLog.log("App measurement deactivated via the manifest");
                break;
            case 3:
                AppServices.requireInitialized(identityLog);
                identityLog.infoLog.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                AppServices.requireInitialized(identityLog);
                identityLog.infoLog.log("App measurement disabled via the manifest");
                break;
            case 6:
                AppServices.requireInitialized(identityLog);
                identityLog.warnLog.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                AppServices.requireInitialized(identityLog);
                identityLog.infoLog.log("App measurement disabled via the global data collection setting");
                break;
            case 8:
                AppServices.requireInitialized(identityLog);
                identityLog.infoLog.log("App measurement disabled due to denied storage consent");
                break;
            default:
                AppServices.requireInitialized(identityLog);
                identityLog.infoLog.log("App measurement disabled");
                AppServices.requireInitialized(identityLog);
                identityLog.invalidStateLog.log("Invalid scion state in identity");
                break;
        }
        // appInstanceId stays empty when the resource lookup returns nothing or throws
        // IllegalStateException. The enabled message is logged only for state 0.
        identity.appInstanceId = "";
        try {
            String googleAppId = Validation.getGoogleAppIdFromResources(context, identityOwner.resources);
            identity.appInstanceId = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyId;
            if (initState == 0) {
                AppServices.requireInitialized(identityLog);
                identityLog.configLog.logWithValues(identity.gmpAppId, identity.appInstanceId,
                        "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            AppServices.requireInitialized(identityLog);
            LoggableValue value = ConnectionLog.forPackage(packageName);
            identityLog.errorLog.logWithValues(value, e, "Fetching Google App Id failed with exception. appId");
        }
        List safelist = null;
        identity.safelistedEvents = null;
        AppMetadata metadataConfig = identityOwner.metadata;
        metadataConfig.getClass();
        Preconditions4.checkNotEmpty("analytics.safelisted_events");
        BaseBundle bundle = metadataConfig.loadMetadataBundle();
        AppServices metadataOwner = (AppServices) metadataConfig.context;
        Integer resourceId;
        // A null metadata bundle and a missing key both leave resourceId null, so no safelist is
        // loaded.
        if (bundle == null) {
            ConnectionLog metadataLog = metadataOwner.logger;
            AppServices.requireInitialized(metadataLog);
            metadataLog.errorLog.log("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (bundle.containsKey("analytics.safelisted_events")) {
            resourceId = bundle.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        if (resourceId != null) {
            try {
                String[] stringArray = metadataOwner.context.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    safelist = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                ConnectionLog metadataLog = metadataOwner.logger;
                AppServices.requireInitialized(metadataLog);
                metadataLog.errorLog.logWithValue(e, "Failed to load string array from metadata: resource not found");
            }
        }
        // The safelist is only kept when it is non-empty and every entry is a valid event name.
        safelistCheck: {
            if (safelist != null) {
                if (safelist.isEmpty()) {
                    AppServices.requireInitialized(identityLog);
                    identityLog.warnLog.log("Safelisted event list is empty. Ignoring");
                    break safelistCheck;
                }
                Iterator iterator = safelist.iterator();
                String eventName;
                AnalyticsUtils nameValidator;
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    eventName = (String) iterator.next();
                    nameValidator = identityOwner.analytics;
                    AppServices.requireInitialized2(nameValidator);
                    if (!nameValidator.isValidName("safelisted event", eventName)) {
                        break safelistCheck;
                    }
                } while (true);
            }
            // Reached with null when no array was found, or with a list in which every name passed
            // validation.
            identity.safelistedEvents = safelist;
        }
        if (packageManager != null) {
            // dataCollectionFlags is 1 only when a PackageManager exists and the device is
            // eligible; otherwise it is 0.
            identity.dataCollectionFlags = DeviceCheck.isDeviceEligible(context) ? 1 : 0;
        } else {
            identity.dataCollectionFlags = 0;
        }
        ((AppServices) identity.context).pendingComponents.incrementAndGet();
        identity.initialized = true;
        SessionConfigTask jobs = new SessionConfigTask(services);
        jobs.initialize();
        services.jobScheduler = jobs;
        // initialize() must leave jobs.initialized false; if it sets it, this check throws.
        if (jobs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        jobs.jobScheduler = (JobScheduler) ((AppServices) jobs.context).context.getSystemService("jobscheduler");
        ((AppServices) jobs.context).pendingComponents.incrementAndGet();
        jobs.initialized = true;
        ConnectionLog log = services.logger;
        AppServices.requireInitialized(log);
        metadata.checkContext();
        Long version = 133005L;
        LogChannel infoLog = log.infoLog;
        infoLog.logWithValue(version, "App measurement initialized, version");
        AppServices.requireInitialized(log);
        infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugAppId = sessionConfig.getGmpAppId();
        if (analytics.isFasterDebugEnabled(debugAppId, metadata.noBackupPrefs)) {
            AppServices.requireInitialized(log);
            infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
        } else {
            AppServices.requireInitialized(log);
            infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                    .concat(String.valueOf(debugAppId)));
        }
        AppServices.requireInitialized(log);
        LogChannel debugLog = log.debugLog;
        debugLog.log("Debug-level message logging enabled");
        int expected = services.expectedComponents;
        AtomicInteger pendingComponents = services.pendingComponents;
        int current = pendingComponents.get();
        LogChannel errorLog = log.errorLog;
        // A shortfall is only logged. Initialization still completes, and services is marked
        // initialized.
        if (expected != current) {
            AppServices.requireInitialized(log);
            errorLog.logWithValues(services.expectedComponents, pendingComponents.get(), "Not all components initialized");
        }
        services.initialized = true;
        TaskExecutor2 workExecutor = services.storage;
        AppServices.requireInitialized(workExecutor);
        workExecutor.ensureLoaded();
        AppServices.requireCreated(services.jobScheduler);
        int jobCount = services.jobScheduler.getJobCount();
        SingletonProvider2.ensureLoaded();
        boolean deferred = metadata.getBooleanFlag(null, Flags.DEFERRED_ANALYTICS_FLAG);
        int scheduleJobs;
        // Only a job count of exactly 2 asks for a fetch to be scheduled after the receiver is
        // registered.
        if (jobCount == 2) {
            scheduleJobs = 1;
        } else {
            scheduleJobs = 0;
        }
        // The receiver is registered when uploads are pending or when jobs have to be scheduled.
        receiverSetup: {
            registerReceiver: {
                // With the deferred flag on and upload status 1, the receiver is registered
                // regardless of the job count. scheduleJobs keeps the value it got from the job
                // count.
                if (deferred) {
                    analytics.ensureLoaded();
                    if (analytics.getUploadStatus() == 1L) {
                        break registerReceiver;
                    }
                }
                if (scheduleJobs == 0) {
                    break receiverSetup;
                }
                scheduleJobs = 1;
            }
            analytics.ensureLoaded();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            AppMeasurementReceiverTask receiver = new AppMeasurementReceiverTask(analyticsOwner);
            Context receiverContext = analyticsOwner.context;
            // From API 33 the receiver is registered as exported. Older releases take 0, since
            // those flags do not exist there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                receiverContext.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
            } else {
                receiverContext.registerReceiver(receiver, filter, null, null, 0);
            }
            ConnectionLog receiverLog = analyticsOwner.logger;
            AppServices.requireInitialized(receiverLog);
            receiverLog.debugLog.log("Registered app receiver");
            if (scheduleJobs != 0) {
                AppServices.requireCreated(services.jobScheduler);
                services.jobScheduler.scheduleFetch((Long) Flags.JOB_SCHEDULE_DELAY.getValue(null));
            }
        }
        ConsentSettings consentSettings = prefs.getConsentSettings();
        ConsentStatus adStorage = metadata.getMetadataConsent("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsStorage = metadata.getMetadataConsent("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        ConsentSignal analyticsType = ConsentSignal.ANALYTICS_STORAGE;
        AnalyticsEvents events = services.consent;
        ConsentSettings manifestSettings;
        // Manifest defaults win only if at least one of the two is set and source -10 is allowed
        // over the stored consent_source, which defaults to 100 when absent.
        if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                && ConsentSettings.isValidSource(-10, prefs.getNoBackupPrefs().getInt("consent_source", 100))) {
            EnumMap map = new EnumMap<>(ConsentSignal.class);
            map.put(ConsentSignal.AD_STORAGE, adStorage);
            map.put(analyticsType, analyticsStorage);
            manifestSettings = new ConsentSettings(map, -10);
        } else {
            // Without manifest defaults, an app with an instance id and a stored status of 0, 10,
            // 30 or 40 gets an empty settings object at source -10, written with false.
            if (!TextUtils.isEmpty(services.getSessionConfig().getAppInstanceId())) {
                int status = consentSettings.status;
                if (status == 0 || status == 30 || status == 10 || status == 40) {
                    AppServices.requireInitialized3(events);
                    events.setConsent(new ConsentSettings(-10), false);
                }
            }
            manifestSettings = null;
        }
        if (manifestSettings != null) {
            AppServices.requireInitialized3(events);
            events.setConsent(manifestSettings, true);
            consentSettings = manifestSettings;
        }
        // The stored settings are applied in every case, replaced by the manifest ones when those
        // exist.
        AppServices.requireInitialized3(events);
        events.applyConsentSettings(consentSettings);
        prefs.checkWorkerThread();
        int dmaStatus = ConsentParams.parse(prefs.getNoBackupPrefs().getString("dma_consent_settings", null)).status;
        ConsentStatus adPersonalization = metadata.getMetadataConsent("google_analytics_default_allow_ad_personalization_signals", true);
        LogChannel configLog = log.configLog;
        if (adPersonalization != uninitialized) {
            AppServices.requireInitialized(log);
            configLog.logWithValue(adPersonalization, "Default ad personalization consent from Manifest");
        }
        ConsentStatus adUserData = metadata.getMetadataConsent("google_analytics_default_allow_ad_user_data", true);
        dmaConsent: {
            // Ad user data consent comes from at most one source. It is the manifest; otherwise a
            // default entry when an instance id exists and the DMA status is 0 or 30; otherwise
            // deep link parameters when there is no instance id.
            if (adUserData != uninitialized && ConsentSettings.isValidSource(-10, dmaStatus)) {
                AppServices.requireInitialized3(events);
                EnumMap map = new EnumMap<>(ConsentSignal.class);
                map.put(ConsentSignal.AD_USER_DATA, adUserData);
                events.setConsentParams(new ConsentParams(map, -10, null, null), true);
            } else if (!TextUtils.isEmpty(services.getSessionConfig().getAppInstanceId()) && (dmaStatus == 0 || dmaStatus == 30)) {
                AppServices.requireInitialized3(events);
                events.setConsentParams(new ConsentParams((Boolean) null, -10, (Boolean) null, (String) null), true);
            } else if (TextUtils.isEmpty(services.getSessionConfig().getAppInstanceId())) {
                DeepLink link = config.deepLink;
                if (link != null) {
                    Bundle linkParams = link.params;
                    if (linkParams != null && ConsentSettings.isValidSource(30, dmaStatus)) {
                        ConsentParams linkConsent = ConsentParams.fromBundle(30, linkParams);
                        Iterator iterator = linkConsent.consentMap.values().iterator();
                        // Deep link consent is applied only if at least one entry is not
                        // UNINITIALIZED. An empty or all-uninitialized map leaves the block with
                        // no change.
                        do {
                            if (!iterator.hasNext()) {
                                break dmaConsent;
                            }
                        } while ((ConsentStatus) iterator.next() == uninitialized);
                        AppServices.requireInitialized3(events);
                        events.setConsentParams(linkConsent, true);
                    }
                }
            }
        }
        Boolean tcfEnabled = metadata.getBooleanMetadata("google_analytics_tcf_data_enabled");
        AppServices eventsOwner = (AppServices) events.context;
        // A missing metadata value counts as enabled; only an explicit false turns the TCF
        // listener off.
        if (tcfEnabled == null || tcfEnabled) {
            AppServices.requireInitialized(log);
            debugLog.log("TCF client enabled.");
            AppServices.requireInitialized3(events);
            events.ensureLoaded();
            ConnectionLog ownerLog = eventsOwner.logger;
            AppServices.requireInitialized(ownerLog);
            ownerLog.debugLog.log("Register tcfPrefChangeListener.");
            // The runnable and listener are created once and reused, so repeated runs register the
            // same listener instance.
            if (events.tcfPrefChangeListener == null) {
                events.tcfRunnable = new ConsentRunnable(events, eventsOwner, 2);
                events.tcfPrefChangeListener = new TcfPrefListener(events);
            }
            PreferenceSource ownerPrefs = eventsOwner.preferences;
            AppServices.requireInitialized2(ownerPrefs);
            // SharedPreferences holds registered listeners only weakly. The listener must stay
            // referenced from events.tcfPrefChangeListener to keep receiving changes.
            ownerPrefs.getDefaultPrefs().registerOnSharedPreferenceChangeListener(events.tcfPrefChangeListener);
            AppServices.requireInitialized3(events);
            events.registerListeners();
        }
        LongPreference firstOpenStore = prefs.firstOpenTime;
        long firstOpenTime = firstOpenStore.get();
        long startTime = services.startTime;
        // A stored value of 0 means first open was never recorded. It is then written once, with
        // this run's start time.
        if (firstOpenTime == 0L) {
            AppServices.requireInitialized(log);
            configLog.logWithValue(startTime, "Persisting first open");
            firstOpenStore.set(startTime);
        }
        AppServices.requireInitialized3(events);
        ConsentState consentState = events.state;
        // The deferred attribution cache is cleared only when both ad and analytics consent are
        // granted.
        if (consentState.isAdsGranted() && consentState.isAnalyticsGranted()) {
            PreferenceSource statePrefs = consentState.owner.preferences;
            AppServices.requireInitialized2(statePrefs);
            statePrefs.deferredAttributionCache.setStoredString(null);
        }
        if (!services.isLite()) {
            if (services.isCollectionEnabled()) {
                // These checks only log. A missing permission or component does not stop
                // initialization.
                if (!analytics.hasPermission("android.permission.INTERNET")) {
                    AppServices.requireInitialized(log);
                    errorLog.log("App is missing INTERNET permission");
                }
                if (!analytics.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    AppServices.requireInitialized(log);
                    errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = services.context;
                if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !metadata.isLite()) {
                    if (!AnalyticsUtils.isReceiverEnabled(appContext)) {
                        AppServices.requireInitialized(log);
                        errorLog.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!AnalyticsUtils.isServiceEnabled(appContext)) {
                        AppServices.requireInitialized(log);
                        errorLog.log("AppMeasurementService not registered/enabled");
                    }
                }
                AppServices.requireInitialized(log);
                errorLog.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            // This branch runs only when services.isLite() returns true.
            boolean noAppId = TextUtils.isEmpty(services.getSessionConfig().getAppInstanceId());
            StringPreference appIdCache = prefs.appInstanceId;
            if (!noAppId) {
                String appId = services.getSessionConfig().getAppInstanceId();
                prefs.checkWorkerThread();
                String storedAppId = prefs.getNoBackupPrefs().getString("gmp_app_id", null);
                boolean appIdEmpty = TextUtils.isEmpty(appId);
                boolean storedAppIdEmpty = TextUtils.isEmpty(storedAppId);
                if (!appIdEmpty && !storedAppIdEmpty) {
                    Preconditions4.checkNotNull(appId);
                    // On a GMP app id change, every no-backup preference is dropped except
                    // measurement_enabled, which is read before the clear. First open is then
                    // reset to this run's start time, and the cached app id is cleared.
                    if (!appId.equals(storedAppId)) {
                        AppServices.requireInitialized(log);
                        infoLog.log("Rechecking which service to use due to a GMP App Id change");
                        prefs.checkWorkerThread();
                        prefs.checkWorkerThread();
                        Boolean measurementEnabled;
                        if (prefs.getNoBackupPrefs().contains("measurement_enabled")) {
                            measurementEnabled = prefs.getNoBackupPrefs().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor editor = prefs.getNoBackupPrefs().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabled != null) {
                            prefs.checkWorkerThread();
                            // The restore is applied after the clear on the same
                            // SharedPreferences, so the value survives the wipe.
                            SharedPreferences.Editor restoreEditor = prefs.getNoBackupPrefs().edit();
                            restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                            restoreEditor.apply();
                        }
                        services.getMeasurementController().reset();
                        services.fetchRequest.reset();
                        services.fetchRequest.connect();
                        firstOpenStore.set(startTime);
                        appIdCache.setStoredString(null);
                    }
                }
                // The current id is stored even when nothing changed, so the next launch compares
                // against it.
                String newAppId = services.getSessionConfig().getAppInstanceId();
                prefs.checkWorkerThread();
                SharedPreferences.Editor editor = prefs.getNoBackupPrefs().edit();
                editor.putString("gmp_app_id", newAppId);
                editor.apply();
            }
            // The cached app id is dropped when stored consent is not valid for analytics storage.
            if (!prefs.getConsentSettings().isValid(analyticsType)) {
                appIdCache.setStoredString(null);
            }
            AppServices.requireInitialized3(events);
            String cachedAppId = appIdCache.getStoredString();
            events.consentStorage.set(cachedAppId);
            // Loading the FirebaseRemoteConfig class tests whether that library is present. When
            // it is missing, stored feature rollouts are cleared.
            try {
                analyticsOwner.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                StringPreference featureRollouts = prefs.firebaseFeatureRollouts;
                if (!TextUtils.isEmpty(featureRollouts.getStoredString())) {
                    AppServices.requireInitialized(log);
                    log.noticeLog.log("Remote config removed with active feature rollouts");
                    featureRollouts.setStoredString(null);
                }
            }
            if (!TextUtils.isEmpty(services.getSessionConfig().getAppInstanceId())) {
                boolean collectionEnabled = services.isCollectionEnabled();
                SharedPreferences preferences = prefs.noBackupPrefs;
                // A null preferences object counts as no stored choice. An existing
                // deferred_analytics_collection value is never overwritten here.
                if ((preferences == null ? true : !preferences.contains("deferred_analytics_collection"))
                        && !metadata.isFirebaseAnalyticsDeactivated()) {
                    prefs.setDeferredAnalyticsCollection(!collectionEnabled);
                }
                if (collectionEnabled) {
                    AppServices.requireInitialized3(events);
                    events.notifyAnalyticsEnabled();
                }
                TaskDispatcher dispatcher = services.dispatcher;
                AppServices.requireInitialized3(dispatcher);
                dispatcher.callbacks.start();
                services.getAnalyticsChannel().setPending(new AtomicReference<>());
                services.getAnalyticsChannel().setDefaults(prefs.defaultEventParameters.read());
            }
        }
        SingletonProvider2.ensureLoaded();
        if (metadata.getBooleanFlag(null, Flags.DEFERRED_ANALYTICS_FLAG)) {
            analytics.ensureLoaded();
            if (analytics.getUploadStatus() == 1L) {
                // fetchAt is a point on the elapsedRealtime clock: the flag value times 1000, plus
                // up to 4999 ms of jitter. With a flag of 30 and 10,000 ms since boot, the delay
                // is 20,000 to 24,999 ms. Once the device has been up past fetchAt, the delay
                // floors at 500 ms.
                long fetchAt = ((Integer) Flags.TRIGGER_FETCH_DELAY.getValue(null)).intValue() * 1000L + new Random().nextInt(5000);
                services.clock.getClass();
                long delay = Math.max(500L, fetchAt - SystemClock.elapsedRealtime());
                // Only delays above the 500 ms floor are logged.
                if (delay > 500L) {
                    AppServices.requireInitialized(log);
                    configLog.logWithValue(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                AppServices.requireInitialized3(events);
                events.ensureLoaded();
                if (events.triggerUriFetcher == null) {
                    events.triggerUriFetcher = new ConsentRunnable(events, eventsOwner, 0);
                }
                events.triggerUriFetcher.set(delay);
            }
        }
        // Set last, after every other step has finished.
        prefs.allowRemoteDynamite.set(true);
    }

    @Override
    public final void run() {
        // Only kind 9 ever increments count. Every other kind reads it as a constant 0, so
        // expressions of the form "cond ? 1 : count" below give 1 or 0.
        int count = 0;
        switch (kind) {
            case 0:
                {
                    ResultListener5 listener = (ResultListener5) payload;
                    Object result;
                    try {
                        result = DependencyFutureUtils.awaitResult((DependencyFuture) this.target);
                    } catch (ExecutionException e) {
                        // ExecutionException is unwrapped to its cause, falling back to the
                        // exception itself when the cause is null. onSuccess3 runs outside the
                        // try, so an exception thrown from it propagates instead of reaching
                        // onFailure.
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            listener.onFailure(e);
                            return;
                        }
                        listener.onFailure(cause);
                        return;
                    } catch (RuntimeException e) {
                        listener.onFailure(e);
                        return;
                    } catch (Error e) {
                        listener.onFailure(e);
                        return;
                    }
                    listener.onSuccess3(result);
                    return;
                }
            case 1:
                {
                    DecorHelper decor = (DecorHelper) payload;
                    MenuBuilder menu = (MenuBuilder) decor.menu;
                    if (menu != null) {
                        // Tells the menu's callback that the menu changes mode (to the overflow).
                        menu.changeMenuMode();
                    }
                    // The popup is shown only while the anchor view is attached to a window.
                    // pendingRunnable is cleared on every path, whether or not anything was shown.
                    View view = (View) decor.anchorView;
                    if (view != null && view.getWindowToken() != null) {
                        MenuPopupHelper popup = (MenuPopupHelper) this.target;
                        // tryShow shows the popup unless it is showing already or has no anchor.
                        if (popup.tryShow()) {
                            decor.activePopup = popup;
                        }
                    }
                    decor.pendingRunnable = null;
                    return;
                }
            case 2:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((ActivityCallbacks) payload);
                return;
            case 3:
                {
                    // The callback is read when the task runs, so clearing it beforehand drops the
                    // typeface.
                    TypefaceCallback callback = (TypefaceCallback) ((MenuInvalidator) this.target).target;
                    if (callback != null) {
                        callback.apply((Typeface) payload);
                    }
                    return;
                }
            case 4:
                // Cancellation is passed on with cancel(false). resultFuture is cleared on every
                // path by the finally block.
                try {
                    CallbackFuture future = (TransformFuture) payload;
                    Object result = DependencyFutureUtils.awaitResultOrThrow((DependencyFuture) this.target);
                    NeverOnceCallback callback = future.callback;
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } catch (CancellationException e) {
                    ((TransformFuture) payload).cancel(false);
                } catch (ExecutionException e) {
                    CallbackFuture future = (TransformFuture) payload;
                    Throwable cause = e.getCause();
                    NeverOnceCallback callback = future.callback;
                    if (callback != null) {
                        callback.onFailure(cause);
                    }
                } finally {
                    ((TransformFuture) payload).resultFuture = null;
                }
                return;
            case 5:
                {
                    ArrayList items = (ArrayList) this.target;
                    Iterator iterator = items.iterator();
                    AnimationManager manager;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        manager = (AnimationManager) payload;
                        if (!hasNext) {
                            break;
                        }
                        ViewHolderItem item = (ViewHolderItem) iterator.next();
                        manager.getClass();
                        ItemViewHolder3 oldHolder = item.oldHolder;
                        View oldView;
                        if (oldHolder == null) {
                            oldView = null;
                        } else {
                            oldView = oldHolder.itemView;
                        }
                        ItemViewHolder3 newHolder = item.newHolder;
                        View newView;
                        if (newHolder != null) {
                            newView = newHolder.itemView;
                        } else {
                            newView = null;
                        }
                        ArrayList animating = manager.animating;
                        long duration = manager.duration;
                        // The old view moves by (toX - fromX, toY - fromY) while fading to 0. With
                        // fromX 0 and toX 120 it slides 120 px to the right.
                        if (oldView != null) {
                            ViewPropertyAnimator animator = oldView.animate().setDuration(duration);
                            animating.add(item.oldHolder);
                            animator.translationX(item.toX - item.fromX);
                            animator.translationY(item.toY - item.fromY);
                            animator.alpha(0.0F).setListener(new AnimatorListener2(manager, item, animator, oldView, 0)).start();
                        }
                        // The new view returns from its current translation to 0 and fades in to
                        // 1.
                        if (newView != null) {
                            ViewPropertyAnimator animator = newView.animate();
                            animating.add(item.newHolder);
                            animator.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                    .setListener(new AnimatorListener2(manager, item, animator, newView, 1)).start();
                        }
                    }
                    // The batch is emptied and removed from pendingAnimations only after every
                    // item's animation has started.
                    items.clear();
                    manager.pendingAnimations.remove(items);
                    return;
                }
            case 6:
                {
                    ConnectionHolder holder = (ConnectionHolder) this.target;
                    holder.connection.connect();
                    // connect() has already run, outside any lock. Locks nest as holder.monitor,
                    // then the LockHolder; any code taking both must use this same order.
                    synchronized (holder.monitor) {
                        synchronized ((LockHolder) payload) {
                            ListenerRegistry registry = ((LockHolder) payload).registry;
                            ConnectionHolder current = (ConnectionHolder) this.target;
                            registry.getClass();
                            ListenerKey key = new ListenerKey(current, DisplayLabel.DEFAULT);
                            // Dispatch happens only while a listener keyed on this holder is still
                            // registered. Anything it throws is wrapped in CallbackException.
                            if (registry.listeners.contains(key)) {
                                LockHolder lockHolder = (LockHolder) payload;
                                ConnectionHolder subject = (ConnectionHolder) this.target;
                                lockHolder.getClass();
                                try {
                                    subject.dispatch(lockHolder.state, 5);
                                } catch (Throwable e) {
                                    throw new CallbackException(e);
                                }
                            }
                            ((LockHolder) payload).release();
                        }
                    }
                    return;
                }
            case 7:
                {
                    Tracker tracker = Tracker.getInstance();
                    tracker.getClass();
                    ThreadAssertions.checkMainThread();
                    tracker.started.set(true);
                    ((DrawListener) payload).owner.finished = true;
                    View view = ((DrawListener) payload).view;
                    DrawListener listener = (DrawListener) this.target;
                    // removeOnDrawListener may not be called from inside onDraw, so this removal
                    // has to happen outside it, as this task does.
                    view.getViewTreeObserver().removeOnDrawListener(listener);
                    ((DrawListener) payload).owner.items.clear();
                    return;
                }
            case 8:
                {
                    ResultException error = (ResultException) payload;
                    Session2 session = (Session2) this.target;
                    synchronized (session) {
                        try {
                            // Under the session lock, the observer hears the error only while the
                            // session is unfinished. notifyDone runs after the lock is released.
                            if (!session.finished) {
                                SessionObserver observer = session.observer;
                                if (observer != null) {
                                    observer.onErrorReceived(error);
                                }
                            }
                            session.finished = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    session.notifyDone();
                    return;
                }
            case 10:
                {
                    Completion completion = (Completion) this.target;
                    CameraThreadCheck executor = (CameraThreadCheck) completion.executor;
                    // Results are delivered on the main thread. ResultUnavailableException and
                    // ExecutionException post error callbacks 0 and 1; interruption and
                    // cancellation post nothing.
                    try {
                        Object result = Completion.getResult(completion);
                        DeferredProviderLibraryRoles provider = new DeferredProviderLibraryRoles(this, 3, result);
                        DelegatingSupplier supplier = new DelegatingSupplier(provider, 1);
                        AppExecutors.mainThreadHandler.post(new TaskRunner2(supplier));
                    } catch (ResultUnavailableException e) {
                        executor.getClass();
                        ErrorCallback callback = new ErrorCallback(this, 0);
                        DelegatingSupplier supplier = new DelegatingSupplier(callback, 1);
                        AppExecutors.mainThreadHandler.post(new TaskRunner2(supplier));
                    } catch (InterruptedException e) {
                        executor.getClass();
                    } catch (CancellationException e) {
                        executor.getClass();
                    } catch (ExecutionException e) {
                        executor.getClass();
                        ErrorCallback callback = new ErrorCallback(this, 1);
                        DelegatingSupplier supplier = new DelegatingSupplier(callback, 1);
                        AppExecutors.mainThreadHandler.post(new TaskRunner2(supplier));
                    }
                    return;
                }
            case 11:
                ((CallbackDispatcher2) this.target).dispatch(payload);
                return;
            case 12:
                {
                    ArrayList pending = ((TaskGroup2) payload).pending;
                    Step step = (Step) this.target;
                    // Visibility is applied only if the step is still pending, so a step removed
                    // before this runs has no effect.
                    if (pending.contains(step)) {
                        int visibility = step.visibility;
                        ExceptionFactory.setViewVisibility(step.holder.view, visibility);
                    }
                    return;
                }
            case 13:
                {
                    ViewDragger dragger = ((SwipeDismissBehavior) payload).viewDragHelper;
                    // Re-posts itself on every animation frame while dragging continues, and stops
                    // on the first frame where it is not.
                    if (dragger != null && dragger.isDragging()) {
                        ((View) this.target).postOnAnimation(this);
                    }
                    return;
                }
            case 14:
                {
                    ParcelableResult result = (ParcelableResult) this.target;
                    ResultStatus header = result.header;
                    // succeeded is 1 only for error code 0.
                    int succeeded = header.errorCode == 0 ? 1 : count;
                    SignInHandler handler = (SignInHandler) payload;
                    if (succeeded != 0) {
                        AccountInfo info = result.payload;
                        Preconditions4.checkNotNull(info);
                        ResultStatus account = info.account;
                        // An account failure inside a success is reported to the coordinator, and
                        // the sign-in client is disconnected before returning.
                        if (account.errorCode != 0) {
                            String status = String.valueOf(account);
                            Exception e = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(status),
                                    e);
                            handler.coordinator.onResult(account);
                            handler.signInParams.disconnect();
                            return;
                        }
                        ClientConnection connection = handler.coordinator;
                        IBinder binder = info.binder;
                        RemoteInterface2 accessor;
                        if (binder == null) {
                            accessor = null;
                        } else {
                            int flag = BaseStubE.DEFAULT_FLAG;
                            // A local interface from the same process is used directly; a remote
                            // binder gets a proxy.
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (local instanceof RemoteInterface2) {
                                accessor = (RemoteInterface2) local;
                            } else {
                                accessor = new AccountProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                            }
                        }
                        connection.getClass();
                        Set scopes;
                        // A missing accessor or missing scopes is reported as a ResultStatus with
                        // code 4. onConnected is called only while the connection is busy.
                        if (accessor != null && (scopes = handler.scopes) != null) {
                            connection.holder = accessor;
                            connection.source = scopes;
                            if (connection.busy) {
                                ((ClientLifecycleCallbacks) connection.client).onConnected(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connection.onResult(new ResultStatus(4, null, null));
                        }
                    } else {
                        handler.coordinator.onResult(header);
                    }
                    // Disconnect runs on every path of this kind.
                    handler.signInParams.disconnect();
                    return;
                }
            case 15:
                {
                    ServiceHost host = (ServiceHost) this.target;
                    host.ensureConnected();
                    // On the main thread, the task re-posts itself through the host's handler
                    // instead of running the action.
                    if (SamResolver.isMainThread()) {
                        host.getHandler().post(this);
                    } else {
                        DelayedAction action = (DelayedAction) payload;
                        int scheduled = action.deadline != 0L ? 1 : count;
                        // deadline is cleared before execute, so a deadline of 0 means nothing is
                        // scheduled. The action runs at most once per scheduling.
                        action.deadline = 0L;
                        if (scheduled != 0) {
                            action.execute();
                        }
                    }
                    return;
                }
            case 17:
                {
                    // The constructor stores the trigger request as payload and the client as
                    // target.
                    ReferrerRequest request = (ReferrerRequest) payload;
                    AppServices services = (AppServices) request.client.context;
                    TaskExecutor2 executor = services.storage;
                    AppServices.requireInitialized(executor);
                    executor.ensureLoaded();
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", request.packageName);
                    ReferrerClient client = (ReferrerClient) this.target;
                    try {
                        BinderBase binder = (ReferrerServiceProxy) client;
                        Parcel data = binder.obtainRequest();
                        ParcelUtil.writeBundle(data, bundle);
                        Parcel reply = binder.transactSafely(data, 1);
                        Bundle response = (Bundle) ParcelUtil.readBundle(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null response and any exception are only logged.
                        if (response == null) {
                            ConnectionLog log = services.logger;
                            AppServices.requireInitialized(log);
                            log.errorLog.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        ConnectionLog log = services.logger;
                        AppServices.requireInitialized(log);
                        String message = e.getMessage();
                        log.errorLog.logWithValue(message, "Exception occurred while retrieving the Install Referrer");
                    }
                    TaskExecutor2 workExecutor = services.storage;
                    AppServices.requireInitialized(workExecutor);
                    workExecutor.ensureLoaded();
                    throw new IllegalStateException("Unexpected call on client side");
                }
            case 19:
                initializeAppMeasurement();
                return;
            case 20:
                ((AnalyticsEvents) payload).setCollectionEnabled((Boolean) this.target, true);
                return;
            case 21:
                {
                    AnalyticsEvents events = ((AppMeasurementDynamiteService) payload).OooO0O0.consent;
                    AppServices.requireInitialized3(events);
                    FieldTypePair interceptor = (FieldTypePair) this.target;
                    events.ensureLoaded();
                    events.checkEnabled();
                    FieldTypePair current = events.interceptor;
                    if (interceptor != current) {
                        // With count at 0, this check passes only when no interceptor is set yet.
                        // Replacing an existing one with a different instance fails; setting the
                        // same instance again is allowed.
                        Preconditions4.checkState("EventInterceptor already set.", current == null ? true : count != 0);
                    }
                    events.interceptor = interceptor;
                    return;
                }
            case 22:
                {
                    AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) payload;
                    AnalyticsUtils analytics = service.OooO0O0.analytics;
                    AppServices.requireInitialized2(analytics);
                    AppServices services = service.OooO0O0;
                    // allowed is true only when eventAllowed is non-null and true; null counts as
                    // not allowed.
                    int allowed = services.eventAllowed != null && services.eventAllowed.booleanValue() ? 1 : count;
                    analytics.dispatchResult((ResultCallbackHolder) this.target, allowed != 0);
                    return;
                }
            case 23:
                {
                    Clock clock = (Clock) this.target;
                    clock.tick();
                    clock.getExecutor().ensureLoaded();
                    // pendingTasks is created on first use. The clock ticks before the task is
                    // queued and flushed.
                    if (clock.pendingTasks == null) {
                        clock.pendingTasks = new ArrayList<>();
                    }
                    clock.pendingTasks.add((Runnable) payload);
                    clock.flush();
                    return;
                }
            default:
                {
                    // Every key of the barcode-detection group is logged as one aggregate event,
                    // and the group is removed from the map afterwards. A missing group does
                    // nothing.
                    StatsAggregator aggregator = (StatsAggregator) this.target;
                    HashMap map = aggregator.stats;
                    EventType eventType = EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                    NodeValues group = (NodeValues) map.get(eventType);
                    if (group != null) {
                        for (Object key : (KeySetView) group.keys()) {
                            Collection values = (Collection) group.map.get(key);
                            if (values == null) {
                                values = new ArrayList(3);
                            }
                            List valueList = (List) values;
                            ArrayList latencies = new ArrayList<>(valueList instanceof RandomAccess
                                    ? new RandomAccessValues(group, key, valueList, null)
                                    : new ValuesView(group, key, valueList, null));
                            // Sorted ascending before percentiles are taken. For example,
                            // latencies 10, 20, 30 and 40 give a total of 100 and a mean of 25.
                            Collections.sort(latencies);
                            ProtoBuilder statsBuilder = new ProtoBuilder(16, false);
                            long total = 0L;
                            for (Long latency : (ArrayList<Long>) latencies) {
                                total = latency + total;
                            }
                            // The mask clears the sign bit: non-negative values pass unchanged,
                            // while -1 would become Long.MAX_VALUE.
                            statsBuilder.primaryValue = total / latencies.size() & 0x7fffffffffffffffL;
                            statsBuilder.maxValue = StatsAggregator.percentile(latencies, 100.0) & 0x7fffffffffffffffL;
                            statsBuilder.secondaryValue = StatsAggregator.percentile(latencies, 75.0) & 0x7fffffffffffffffL;
                            statsBuilder.medianValue = StatsAggregator.percentile(latencies, 50.0) & 0x7fffffffffffffffL;
                            statsBuilder.lowValue = StatsAggregator.percentile(latencies, 25.0) & 0x7fffffffffffffffL;
                            statsBuilder.minValue = StatsAggregator.percentile(latencies, 0.0) & 0x7fffffffffffffffL;
                            LatencyStats stats = new LatencyStats(statsBuilder);
                            int size = latencies.size();
                            SessionTracker tracker = (SessionTracker) payload;
                            EventKey eventKey = (EventKey) key;
                            ProtoBuilder eventBuilder = new ProtoBuilder(17, false);
                            eventBuilder.primaryValue = ((DetectorOptions) tracker.options).isThick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                            AggregateBuilder aggregate = new AggregateBuilder(0);
                            // count is masked to a non-negative int in the same way.
                            aggregate.count = size & 0x7fffffff;
                            aggregate.key = eventKey;
                            aggregate.stats = stats;
                            eventBuilder.secondaryValue = new AggregateEvent(aggregate);
                            EventWrapper wrapper = new EventWrapper(eventBuilder, 0);
                            String sessionId = aggregator.getSessionId();
                            BackgroundExecutor.INSTANCE.execute(new LogEventTask(aggregator, wrapper, eventType, sessionId, 10, false));
                        }
                        map.remove(eventType);
                    }
                    return;
                }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Only kind 0 includes its listener; other kinds use the default Object text.
                return RunnableTaskLibraryRoles.class.getSimpleName() + "," + (ResultListener5) payload;
            default:
                return super.toString();
        }
    }
}
