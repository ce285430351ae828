/*
 * Looks up and caches an advertising id and its boolean flag per key, and hashes that id into a
 * hex string. Each lookup first checks an in-memory cache whose entries carry an elapsed-realtime
 * deadline. On a miss it queries the provider, stores the result with a lifetime taken from flags,
 * and returns it as a Pair of id and flag. The class also holds six persisted long preferences,
 * each defaulting to zero, which the methods here do not read.
 */
package app.core;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Pair;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

public final class AdsIdPreferences extends Initializable {
    /**
     * Maps each key passed to getAdvertisingIdInfo to its last ExpiringValue; entries are replaced
     * but never removed here, and they live only in memory.
     */
    public final HashMap infoCache;
    public final LongPreference lastDeleteStale;
    public final LongPreference lastDeleteStaleBatch;
    public final LongPreference backoffTime;
    public final LongPreference lastUpload;
    public final LongPreference lastUploadAttempt;
    public final LongPreference midnightOffset;

    public AdsIdPreferences(Clock clock) {
        super(clock);
        this.infoCache = new HashMap();
        // Each preference re-reads the host's preference source and checks that it is non-null
        // before binding its key.
        PreferenceSource preferenceSource = ((AppServices) this.host).preferences;
        AppServices.checkNotNull(preferenceSource);
        this.lastDeleteStale = new LongPreference(preferenceSource, "last_delete_stale", 0L);
        PreferenceSource preferenceSource2 = ((AppServices) this.host).preferences;
        AppServices.checkNotNull(preferenceSource2);
        this.lastDeleteStaleBatch = new LongPreference(preferenceSource2, "last_delete_stale_batch", 0L);
        PreferenceSource preferenceSource3 = ((AppServices) this.host).preferences;
        AppServices.checkNotNull(preferenceSource3);
        this.backoffTime = new LongPreference(preferenceSource3, "backoff", 0L);
        PreferenceSource preferenceSource4 = ((AppServices) this.host).preferences;
        AppServices.checkNotNull(preferenceSource4);
        this.lastUpload = new LongPreference(preferenceSource4, "last_upload", 0L);
        PreferenceSource preferenceSource5 = ((AppServices) this.host).preferences;
        AppServices.checkNotNull(preferenceSource5);
        this.lastUploadAttempt = new LongPreference(preferenceSource5, "last_upload_attempt", 0L);
        PreferenceSource preferenceSource6 = ((AppServices) this.host).preferences;
        AppServices.checkNotNull(preferenceSource6);
        this.midnightOffset = new LongPreference(preferenceSource6, "midnight_offset", 0L);
    }

    @Override // app.core.Initializable
    public final void onInitialize() {
    }

    public final Pair getAdvertisingIdInfo(String str) {
        ensureInitialized();
        AppServices appServices = (AppServices) this.host;
        appServices.clock.getClass();
        // Elapsed realtime keeps cache deadlines unaffected by changes to the wall clock.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        ExpiringValue expiringValue = (ExpiringValue) this.infoCache.get(str);
        // A hit needs now to be strictly before the deadline, so an entry whose deadline equals
        // now counts as expired.
        if (expiringValue != null && jElapsedRealtime < expiringValue.timeoutMillis) {
            Boolean boolValueOf = expiringValue.enabled;
            String str2 = expiringValue.value;
            return new Pair(str2, boolValueOf);
        }
        // The new deadline is computed before the lookup: for example, now at 1000 ms with an
        // ID_TTL of 500 gives 1500.
        long longFlag = appServices.metadata.getLongFlag(str, Flags.ID_TTL) + jElapsedRealtime;
        ExpiringValue expiringValue2;
        try {
            AdvertisingIdInfo info;
            try {
                info = AdvertisingIdProvider.getInfo(appServices.context);
            } catch (PackageManager.NameNotFoundException e) {
                // Keep serving the cached value for a grace period when the lookup fails
                if (expiringValue != null && jElapsedRealtime < expiringValue.timeoutMillis + appServices.metadata.getLongFlag(str, Flags.ID_ERROR_TTL)) {
                    // For example, a deadline of 1500 and an ID_ERROR_TTL of 300 keep serving the
                    // old entry until now reaches 1800.
                    String str4 = expiringValue.value;
                    Boolean boolValueOf2 = expiringValue.enabled;
                    return new Pair(str4, boolValueOf2);
                }
                // With no prior entry, or past the grace window, the code falls through to the
                // fixed fallback below, which is returned without being cached, so the next call
                // tries again.
                info = null;
            }
            if (info == null) {
                return new Pair("00000000-0000-0000-0000-000000000000", Boolean.FALSE);
            }
            String str3 = info.advertisingId;
            boolean z = info.limitAdTracking;
            // A null id is cached as an empty string so the returned Pair never holds a null id.
            if (str3 != null) {
                expiringValue2 = new ExpiringValue(str3, z, longFlag);
            } else {
                expiringValue2 = new ExpiringValue("", z, longFlag);
            }
        } catch (Exception e3) {
            // Any other failure caches an empty id with a false flag for the full TTL, so no new
            // lookup happens for that key until it expires.
            ConnectionLog log = appServices.connectionLog;
            AppServices.assertReady(log);
            log.logger.warn(e3, "Unable to get advertising id");
            expiringValue2 = new ExpiringValue("", false, longFlag);
        }
        this.infoCache.put(str, expiringValue2);
        Boolean boolImpl = expiringValue2.enabled;
        String str5 = expiringValue2.value;
        return new Pair(str5, boolImpl);
    }

    /**
     * When z is true this hashes the cached or freshly fetched id; otherwise it hashes the fixed
     * constant string. Returns null when no digest is available.
     */
    public final String hashAdvertisingId(String str, boolean z) {
        ensureInitialized();
        String str2 = "00000000-0000-0000-0000-000000000000";
        if (z) {
            str2 = (String) getAdvertisingIdInfo(str).first;
        }
        MessageDigest digest = UserPropertyStore.getDigest();
        if (digest == null) {
            return null;
        }
        // getBytes uses the platform default charset.
        byte[] bytes = str2.getBytes();
        // The digest is read as a positive BigInteger and printed as uppercase hex, left-padded
        // with zeros to at least 32 digits.
        return String.format(Locale.US, "%032X", new BigInteger(1, digest.digest(bytes)));
    }
}
