/*
 * Keeps measurement state in SharedPreferences. Each typed preference field wraps one key with its
 * default, while the methods read and write the no-backup file directly and open the default file
 * on first use. Both file getters run checkReady and checkWorkerThread before touching a file.
 * Nothing in this class assigns noBackupPrefs; getNoBackupPrefs passes it through
 * Preconditions3.checkNotNull before returning it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Pair;
import android.util.SparseArray;

public final class PreferenceSource extends BaseMeasurement {
   public static final Pair EMPTY_TOKEN = new Pair<>("", 0L);
   public SharedPreferences noBackupPrefs;
   public SharedPreferences defaultPrefs;
   public ConsentManager consentManager;
   public String sessionId;
   public boolean adsEnabled;
   public long sessionStart;
   public boolean sessionStarted;
   /**
    * 1800000 ms is 30 minutes, the default inactivity limit that isSessionExpired compares
    * against.
    */
   public final LongPreference sessionTimeout = new LongPreference(this, "session_timeout", 1800000L);
   public final BooleanPreference startNewSession = new BooleanPreference(this, "start_new_session", true);
   public final LongPreference lastPauseTime = new LongPreference(this, "last_pause_time", 0L);
   public final LongPreference sessionIdStore = new LongPreference(this, "session_id", 0L);
   public final StringPreference nonPersonalizedAds = new StringPreference(this, "non_personalized_ads");
   public final BundlePreference lastReceivedUriTimestamps = new BundlePreference(this, "last_received_uri_timestamps_by_source");
   public final BooleanPreference allowRemoteDynamite = new BooleanPreference(this, "allow_remote_dynamite", false);
   public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time", 0L);
   public final StringPreference appInstanceId;
   public final BooleanPreference appBackgrounded;
   public final BooleanPreference deepLinkRetrievalComplete;
   public final LongPreference deepLinkRetrievalAttempts;
   public final StringPreference firebaseFeatureRollouts;
   public final StringPreference deferredAttributionCache;
   public final LongPreference deferredAttributionCacheTimestamp;
   public final BundlePreference defaultEventParameters;

   public PreferenceSource(AppMeasurementHost host) {
      super(host);
      Preconditions3.checkNotEmpty("app_install_time");
      this.appInstanceId = new StringPreference(this, "app_instance_id");
      this.appBackgrounded = new BooleanPreference(this, "app_backgrounded", false);
      this.deepLinkRetrievalComplete = new BooleanPreference(this, "deep_link_retrieval_complete", false);
      this.deepLinkRetrievalAttempts = new LongPreference(this, "deep_link_retrieval_attempts", 0L);
      this.firebaseFeatureRollouts = new StringPreference(this, "firebase_feature_rollouts");
      this.deferredAttributionCache = new StringPreference(this, "deferred_attribution_cache");
      this.deferredAttributionCacheTimestamp = new LongPreference(this, "deferred_attribution_cache_timestamp", 0L);
      this.defaultEventParameters = new BundlePreference(this, "default_event_parameters");
   }

   /**
    * Rebuilds a source-to-timestamp map from two parallel arrays in the stored bundle. For
    * example, sources [1, 2] with timestamps [100, 200] give {1: 100, 2: 200}, and a repeated
    * source keeps its later timestamp because put replaces.
    */
   public final SparseArray getUriTimestampsBySource() {
      BaseBundle bundle = this.lastReceivedUriTimestamps.read();
      int[] sources = bundle.getIntArray("uriSources");
      long[] timestamps = bundle.getLongArray("uriTimestamps");
      // If either array is absent the map is empty. If their lengths differ, an error is logged
      // and the map is also empty, so a partial pairing is never returned.
      if (sources != null && timestamps != null) {
         int length = timestamps.length;
         if (sources.length != length) {
            DiagnosticsLogger logger = ((AppMeasurementHost) this.services).diagnostics;
            AppMeasurementHost.checkInitialized(logger);
            logger.error.logMessage("Trigger URI source and timestamp array lengths do not match");
            return new SparseArray<>();
         }
         SparseArray array = new SparseArray<>();
         for (int i = 0; i < sources.length; i++) {
            array.put(sources[i], timestamps[i]);
         }
         return array;
      }
      return new SparseArray<>();
   }

   @Override
   public final boolean isEnabled() {
      // This source reports itself enabled in every case, with no setting consulted.
      return true;
   }

   public final SharedPreferences getNoBackupPrefs() {
      this.checkReady();
      this.checkWorkerThread();
      Preconditions3.checkNotNull(this.noBackupPrefs);
      return this.noBackupPrefs;
   }

   public final SharedPreferences getDefaultPrefs() {
      this.checkReady();
      this.checkWorkerThread();
      // The file is opened once and cached. Its name is the package name plus _preferences, for
      // example pkg_preferences, opened in private mode.
      if (this.defaultPrefs == null) {
         AppMeasurementHost host = (AppMeasurementHost) this.services;
         String packageName = String.valueOf(host.context.getPackageName());
         DiagnosticsLogger logger = host.diagnostics;
         AppMeasurementHost.checkInitialized(logger);
         String prefsName = packageName.concat("_preferences");
         logger.info.log(prefsName, "Default prefs file");
         this.defaultPrefs = host.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      }

      return this.defaultPrefs;
   }

   public final ConsentSettings getConsentSettings() {
      this.checkReady();
      // When nothing is stored, the settings are parsed from the fallback string G1 and source
      // 100.
      return ConsentSettings.parse(this.getNoBackupPrefs().getString("consent_settings", "G1"), this.getNoBackupPrefs().getInt("consent_source", 100));
   }

   public final void setDeferredAnalyticsCollection(boolean enabled) {
      this.checkReady();
      DiagnosticsLogger logger = ((AppMeasurementHost) this.services).diagnostics;
      AppMeasurementHost.checkInitialized(logger);
      Boolean value = enabled;
      logger.info.log(value, "App measurement setting deferred collection");
      SharedPreferences.Editor editor = this.getNoBackupPrefs().edit();
      editor.putBoolean("deferred_analytics_collection", enabled);
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // this method does not wait for the write.
      editor.apply();
   }

   public final boolean updateStoredTcfParam(TcfParam param) {
      this.checkReady();
      String stored = this.getNoBackupPrefs().getString("stored_tcf_param", "");
      String encoded = param.encode();
      // Writes only when the encoded parameter differs from the stored one, and returns true in
      // that case so callers learn whether anything changed.
      if (!encoded.equals(stored)) {
         SharedPreferences.Editor editor = this.getNoBackupPrefs().edit();
         editor.putString("stored_tcf_param", encoded);
         editor.apply();
         return true;
      }
      return false;
   }

   public final boolean isSessionExpired(long now) {
      // Expired when more than the timeout has passed since the last pause. With the 1800000
      // default and a last pause at 1000000, now 2900000 is 1900000 after it, so true; now 2800000
      // is exactly 1800000 after it, so false.
      return now - this.sessionTimeout.get() > this.lastPauseTime.get();
   }
}
