/*
 * Assembles a ServiceOptions snapshot for an app id. It reads this component's cached identity
 * fields and pulls consent, preference, metadata, flag and package-manager values from the shared
 * AppServices. Two values are computed on the first build and then kept in fields: the
 * signing-certificate hash and the app id from UserPropertyStore. A 32-hex-digit session stitching
 * token is also owned here; it is only produced while analytics storage consent is granted, and
 * buildSessionConfig renews it once it is more than a day old. gmpAppId, appInstanceId and
 * firebaseAppIdCache must be assigned before building, since each is handed to
 * Preconditions3.checkNotNull.
 */
package app.core;

import com.google.android.gms.common.wrappers.Wrappers;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import app.core.kr3;

public final class AnalyticsSessionConfig extends AnalyticsComponent {
    public String appInstanceId;
    public String appVersionName;
    public String cachedAppId;
    public String firebaseAppIdCache;
    /**
     * Zero means no token has been generated yet, which skips the age check in buildSessionConfig;
     * resetSessionStitchingToken sets it to the current wall-clock time.
     */
    public long sessionStitchingTokenTimestamp = 0;
    /**
     * While non-null, an old token is not renewed by age, though a null token is still generated.
     */
    public String tokenOverride = null;
    public final long firstOpenTimeMillis;
    public final long lastOpenTimeMillis;
    public String sessionStitchingToken;
    public String gmpAppId;
    public String isFetchingAppId;
    public int appVersionCode;
    public int dataCollectionFlags;
    /**
     * Zero means not yet computed. buildSessionConfig then stores -1 or a digest-derived value,
     * and both are kept for later calls; a result of 0 is computed again on the next build.
     */
    public long appSignatureHash;
    public List userProperties;

    public AnalyticsSessionConfig(AppServices appServices, long firstOpenTime, long lastOpenTime) {
        super(appServices);
        this.firstOpenTimeMillis = firstOpenTime;
        this.lastOpenTimeMillis = lastOpenTime;
    }

    /**
     * The field must already be assigned, because null is handed to Preconditions3.checkNotNull
     * after the readiness guard.
     */
    public final String getGmpAppId() {
        checkReady();
        Preconditions3.checkNotNull(this.gmpAppId);
        return this.gmpAppId;
    }

    @Override // app.core.AnalyticsComponent
    public final boolean isEnabled() {
        return true;
    }

    /**
     * appId is forwarded unchanged into the options. Besides returning values, this may write
     * appSignatureHash, cachedAppId and both stitching token fields. It also calls
     * preferenceSource.checkWorkerThread, so whatever that check demands holds for callers of this
     * method too.
     */
    public final ServiceOptions buildSessionConfig(String appId) {
        int deviceTier;
        ensureReady();
        String gmpAppId = getGmpAppId();
        String appInstanceId = getAppInstanceId();
        checkReady();
        String appVersionName = this.appVersionName;
        checkReady();
        long appVersionCode = this.appVersionCode;
        checkReady();
        Preconditions3.checkNotNull(this.firebaseAppIdCache);
        String firebaseAppIdCache = this.firebaseAppIdCache;
        AppServices appServices = (AppServices) this.appServices;
        appServices.appMetadata.checkContext();
        checkReady();
        Context context = appServices.context;
        ensureReady();
        long signatureHash = this.appSignatureHash;
        long lastTimestamp = 0;
        UserPropertyStore userPropertyStore = appServices.userPropertyStore;
        // Outcomes: no MD5 digest, or an empty signature list, leaves -1. No package manager,
        // shouldSkipSignature true, or an unknown package gives 0, so the next build tries again.
        // Otherwise digestToLong turns the MD5 of the first signature into the hash.
        if (signatureHash == 0) {
            AppServices.requireNonNull(userPropertyStore);
            String packageName = context.getPackageName();
            userPropertyStore.ensureReady();
            Preconditions3.checkNotNullString(packageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest md5Digest = UserPropertyStore.createMd5Digest();
            signatureHash = -1;
            AppServices storeServices = (AppServices) userPropertyStore.appServices;
            DiagnosticsLogger diagnosticsLogger = storeServices.logger;
            if (md5Digest == null) {
                AppServices.requireLogger(diagnosticsLogger);
                diagnosticsLogger.errorLogger.log("Could not get MD5 instance");
            } else {
                if (packageManager != null) {
                    try {
                        if (!userPropertyStore.shouldSkipSignature(context, packageName)) {
                            // Flag 64 asks the package manager to fill in the signatures array;
                            // only its first entry is hashed.
                            Signature[] signatures = Wrappers.packageManager(context).getPackageInfo(storeServices.context.getPackageName(), 64).signatures;
                            if (signatures != null && signatures.length > 0) {
                                signatureHash = UserPropertyStore.digestToLong(md5Digest.digest(signatures[0].toByteArray()));
                            } else {
                                AppServices.requireLogger(diagnosticsLogger);
                                diagnosticsLogger.warningLogger.log("Could not get signatures");
                            }
                        } else {
                            signatureHash = 0;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        AppServices.requireLogger(diagnosticsLogger);
                        diagnosticsLogger.errorLogger.logException(e, "Package name not found");
                        signatureHash = 0;
                    }
                } else {
                    signatureHash = 0;
                }
            }
            this.appSignatureHash = signatureHash;
        }
        long signature = signatureHash;
        boolean isDebugMode = appServices.isDebugMode();
        PreferenceSource preferenceSource = appServices.preferences;
        AppServices.requireNonNull(preferenceSource);
        // The options carry the inverse of the stored adsEnabled preference.
        boolean adsDisabled = !preferenceSource.adsEnabled;
        ensureReady();
        boolean debugModeForIid = appServices.isDebugMode();
        AppMetadata appMetadata = appServices.appMetadata;
        String firebaseInstanceId = null;
        // The Firebase instance id is looked up only when isDebugMode is true and the disable-IID
        // flag is off. A missing class, a failed getInstance or a failed id call all leave it
        // null; the last two are logged.
        if (debugModeForIid) {
            FlagProvider flagProvider = (FlagProvider) ConfigSupplier.INSTANCE.provider.provider;
            boolean iidDisabled = appMetadata.getBooleanFlag(null, Flags.disableIidFlag);
            DiagnosticsLogger iidLogger = appServices.logger;
            if (iidDisabled) {
                AppServices.requireLogger(iidLogger);
                iidLogger.debugLogger.log("Disabled IID for tests.");
            } else {
                Class analyticsClass = null;
                try {
                    analyticsClass = context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                } catch (ClassNotFoundException e) {
                    // Firebase Analytics is not bundled with the app
                }
                if (analyticsClass != null) {
                    Object analyticsInstance = null;
                    try {
                        // Called reflectively, so the build works whether or not that class is on
                        // the class path.
                        analyticsInstance = analyticsClass.getDeclaredMethod("getInstance", Context.class).invoke(null, context);
                    } catch (Exception e) {
                        AppServices.requireLogger(iidLogger);
                        iidLogger.failureLogger.log("Failed to obtain Firebase Analytics instance");
                    }
                    if (analyticsInstance != null) {
                        try {
                            // The null argument list selects the no-argument
                            // getFirebaseInstanceId; a non-String result throws
                            // ClassCastException, which the catch below also handles.
                            firebaseInstanceId = (String) analyticsClass.getDeclaredMethod("getFirebaseInstanceId", null).invoke(analyticsInstance, null);
                        } catch (Exception e) {
                            AppServices.requireLogger(iidLogger);
                            iidLogger.retryLogger.log("Failed to retrieve Firebase Instance Id");
                        }
                    }
                }
            }
        }
        AppServices.requireNonNull(preferenceSource);
        long firstOpenTime = preferenceSource.firstOpenTime.get();
        long sessionTimeout = appServices.sessionTimeoutMillis;
        // Takes the smaller of the configured timeout and the stored preference, unless the
        // preference is 0. With 1800000 configured and 1200000 stored, 1200000 is sent; with 0
        // stored, 1800000 is sent.
        long effectiveTimeout = firstOpenTime == 0 ? sessionTimeout : Math.min(sessionTimeout, firstOpenTime);
        checkReady();
        int dataCollectionFlags = this.dataCollectionFlags;
        Boolean adIdCollection = appMetadata.getBooleanMetadata("google_analytics_adid_collection_enabled");
        // Missing metadata counts as enabled.
        boolean adIdCollectionEnabled = adIdCollection == null || adIdCollection.booleanValue();
        AppServices.requireNonNull(preferenceSource);
        preferenceSource.checkWorkerThread();
        boolean deferredCollection = preferenceSource.getNoBackupPrefs().getBoolean("deferred_analytics_collection", false);
        // True for every status other than GRANTED.
        Boolean adPersonalizationDenied = appMetadata.getMetadataConsent("google_analytics_default_allow_ad_personalization_signals", true) != ConsentStatus.GRANTED;
        List list = this.userProperties;
        String consentValue = preferenceSource.getConsentSettings().getConsentValue();
        // Fetched from UserPropertyStore on the first build and reused afterwards; if getAppId
        // returns null, the next build asks again.
        if (this.cachedAppId == null) {
            AppServices.requireNonNull(userPropertyStore);
            this.cachedAppId = userPropertyStore.getAppId();
        }
        String cachedAppId = this.cachedAppId;
        String stitchingToken;
        // Without analytics storage consent no token is sent, and the stored token is left as it
        // is.
        if (!preferenceSource.getConsentSettings().isGranted(ConsentSignal.ANALYTICS_STORAGE)) {
            stitchingToken = null;
        } else {
            ensureReady();
            String currentToken = this.sessionStitchingToken;
            // A token is replaced when it exists, no override is set and it is more than 86400000
            // ms old. For example, one stamped at T and read at T + 90000000 is replaced, while
            // one read at T + 80000000 is kept. clock.getClass() only makes a null clock fail; the
            // time itself comes from System.currentTimeMillis.
            if (this.sessionStitchingTokenTimestamp != 0) {
                appServices.clock.getClass();
                // renew a token that is older than one day
                if (System.currentTimeMillis() - this.sessionStitchingTokenTimestamp > 86400000 && currentToken != null && this.tokenOverride == null) {
                    resetSessionStitchingToken();
                }
            }
            // Covers the first build, and a token left null by an earlier reset that ran without
            // consent.
            if (this.sessionStitchingToken == null) {
                resetSessionStitchingToken();
            }
            stitchingToken = this.sessionStitchingToken;
        }
        Boolean sgtmUpload = appMetadata.getBooleanMetadata("google_analytics_sgtm_upload_enabled");
        // Missing metadata counts as disabled.
        boolean sgtmUploadEnabled = sgtmUpload != null ? sgtmUpload.booleanValue() : false;
        AppServices.requireNonNull(userPropertyStore);
        String runningAppId = getGmpAppId();
        AppServices storeServices = (AppServices) userPropertyStore.appServices;
        long targetSdk = 0;
        int targetSdkVersion = 0;
        // targetSdk stays 0 when there is no package manager or the lookup fails; the lookup uses
        // the value of getGmpAppId as the package name.
        if (storeServices.context.getPackageManager() != null) {
            try {
                ApplicationInfo applicationInfo = Wrappers.packageManager(storeServices.context).getApplicationInfo(runningAppId, 0);
                if (applicationInfo != null) {
                    targetSdkVersion = applicationInfo.targetSdkVersion;
                }
            } catch (PackageManager.NameNotFoundException e) {
                DiagnosticsLogger storeLogger = storeServices.logger;
                AppServices.requireLogger(storeLogger);
                storeLogger.nameLogger.logException(runningAppId, "PackageManager failed to find running app: app_id");
            }
            targetSdk = targetSdkVersion;
        }
        AppServices.requireNonNull(preferenceSource);
        ConsentSettings consentSettings = preferenceSource.getConsentSettings();
        AppServices.requireNonNull(preferenceSource);
        preferenceSource.checkWorkerThread();
        String dmaConsentSettings = ConsentParser.parse(preferenceSource.getNoBackupPrefs().getString("dma_consent_settings", null)).settings;
        Feature.ensureLoaded();
        ConfigSpec sourceAccountInfo = Flags.sourceAccountInfo;
        // deviceTier comes from DeviceProbe.getTier only when three conditions hold: the
        // sourceAccountInfo flag is on, SDK_INT is at least Build.VERSION_CODES.R, and
        // kr3.OooO0oo() is above 3. Otherwise it is 0. Feature.ensureLoaded runs before each flag
        // read.
        if (appMetadata.getBooleanFlag(null, sourceAccountInfo)) {
            AppServices.requireNonNull(userPropertyStore);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && kr3.OooO0oo() > 3) {
                deviceTier = DeviceProbe.getTier();
            } else {
                deviceTier = 0;
            }
        } else {
            deviceTier = 0;
        }
        Feature.ensureLoaded();
        // lastTimestamp stays 0 unless the same flag is on.
        if (appMetadata.getBooleanFlag(null, sourceAccountInfo)) {
            AppServices.requireNonNull(userPropertyStore);
            lastTimestamp = userPropertyStore.getLastTimestamp();
        }
        String cachedValue = appMetadata.cachedValue;
        ConsentStatus metadataConsent = appMetadata.getMetadataConsent("google_analytics_default_allow_ad_personalization_signals", true);
        String adPersonalizationStatus = String.valueOf(ConsentSettings.toStatus(metadataConsent));
        AppServices.requireNonNullField(appServices.deviceInfo);
        int deviceRank = appServices.deviceInfo.getRank();
        int consentVersion = consentSettings.version;
        int encodedRank = Chain2.encode(deviceRank);
        long firstOpenTimeMillis = this.firstOpenTimeMillis;
        long sessionTimeoutMillis = appServices.sessionTimeoutMillis;
        // Arguments are matched by position, and many neighbours share a type (String, boolean,
        // long), so a swap would still compile. 133005L is passed as a fixed value, and the raw
        // sessionTimeoutMillis is sent alongside effectiveTimeout.
        return new ServiceOptions(gmpAppId, appInstanceId, appVersionName, appVersionCode, firebaseAppIdCache, 133005L, signature, appId, isDebugMode, adsDisabled, firebaseInstanceId, effectiveTimeout, dataCollectionFlags, adIdCollectionEnabled, deferredCollection, adPersonalizationDenied, firstOpenTimeMillis, list, consentValue, cachedAppId, stitchingToken, sgtmUploadEnabled, targetSdk, consentVersion, dmaConsentSettings, deviceTier, lastTimestamp, cachedValue, adPersonalizationStatus, sessionTimeoutMillis, encodedRank);
    }

    /**
     * Replaces the token with 16 random bytes from UserPropertyStore.getRandom, or with null when
     * analytics storage consent is missing. The time is stamped in both cases, so a null token
     * also restarts the age clock.
     */
    public final void resetSessionStitchingToken() {
        ensureReady();
        AppServices appServices = (AppServices) this.appServices;
        PreferenceSource preferenceSource = appServices.preferences;
        AppServices.requireNonNull(preferenceSource);
        DiagnosticsLogger diagnosticsLogger = appServices.logger;
        String strFormat = null;
        if (!preferenceSource.getConsentSettings().isGranted(ConsentSignal.ANALYTICS_STORAGE)) {
            AppServices.requireLogger(diagnosticsLogger);
            diagnosticsLogger.infoLogger.log("Analytics Storage consent is not granted");
        } else {
            byte[] tokenBytes = new byte[16];
            UserPropertyStore userPropertyStore = appServices.userPropertyStore;
            AppServices.requireNonNull(userPropertyStore);
            userPropertyStore.getRandom().nextBytes(tokenBytes);
            Locale locale = Locale.US;
            // Signum 1 makes BigInteger read the bytes as a non-negative number, and %032x pads
            // with leading zeros. The result is always 32 lowercase hex digits; for example, bytes
            // starting 00 0f give a string starting 000f.
            strFormat = String.format(locale, "%032x", new BigInteger(1, tokenBytes));
        }
        AppServices.requireLogger(diagnosticsLogger);
        // Only whether the token is null is logged, never its value.
        diagnosticsLogger.infoLogger.log("Resetting session stitching token to ".concat(strFormat == null ? "null" : "not null"));
        this.sessionStitchingToken = strFormat;
        appServices.clock.getClass();
        this.sessionStitchingTokenTimestamp = System.currentTimeMillis();
    }

    /**
     * The id must already be assigned, because null is handed to Preconditions3.checkNotNull after
     * both guards.
     */
    public final String getAppInstanceId() {
        ensureReady();
        checkReady();
        Preconditions3.checkNotNull(this.appInstanceId);
        return this.appInstanceId;
    }
}
