/*
 * Reads app settings from two sources: per-partner string flags through the ConfigReader, and
 * boolean or consent values from the package's manifest metadata bundle. The numeric and boolean
 * flag getters share one pattern: an empty partnerId, or a missing or unparsable stored string,
 * sends null to ConfigSpec.parse. Otherwise they pass the parsed value, and the result is cast to
 * the requested type. Metadata readers go through loadMetadataBundle, which queries the
 * PackageManager on every call and logs failures through the services' ConnectionLog. Only the
 * lite setting is cached, in liteFlag, after its first lookup.
 */
package app.core;

import com.google.android.gms.common.wrappers.Wrappers;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AppMetadata extends BaseComponent {
    /**
     * Filled lazily by isLite from manifest metadata; null means not yet looked up, and once set
     * it is never refreshed.
     */
    public Boolean liteFlag;
    public String cachedValue;
    public Boolean cachedToken;
    /**
     * Must be assigned before any flag getter runs with a non-empty partnerId, since those
     * dereference it directly.
     */
    public ConfigReader config;

    public AppMetadata(AppServices services) {
        super(services);
    }

    /**
     * Unlike the typed getters, the raw stored string, even null or empty, goes straight to
     * spec.parse with no emptiness check.
     */
    public final String getStringFlag(String partnerId, ConfigSpec spec) {
        if (TextUtils.isEmpty(partnerId)) {
            return (String) spec.parse(null);
        } else {
            String value = config.readString(partnerId, spec.flagName);
            return (String) spec.parse(value);
        }
    }

    public final boolean isGaiaCollectionEnabled(String partnerId) {
        // A flag counts as on only when the stored string is exactly "1"; "true" or "01" read as
        // off.
        return "1".equals(config.readString(partnerId, "gaia_collection_enabled"));
    }

    public final boolean isEventSamplingEnabled(String partnerId) {
        return "1".equals(config.readString(partnerId, "measurement.event_sampling_enabled"));
    }

    public final boolean isLite() {
        if (liteFlag == null) {
            liteFlag = getBooleanMetadata("app_measurement_lite");
            if (liteFlag == null) {
                liteFlag = Boolean.FALSE;
            }
        }
        // True when the manifest sets the lite key to true, or whenever the services' isLite field
        // is false; only a false or absent manifest value together with isLite true gives false.
        return liteFlag || !((AppServices) services).isLite;
    }

    public final String getSystemProperty(String key) {
        AppServices services = (AppServices) this.services;
        try {
            // SystemProperties is reached by reflection; each of the four reflective failures is
            // logged with its own message and falls through to the empty-string return.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // The receiver is null because get is static; the second argument is the default
            // handed back for an unset property.
            String result = (String) method.invoke(null, key, "");
            Preconditions4.checkNotNull(result);
            return result;
        } catch (ClassNotFoundException e) {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.error(e, "Could not find SystemProperties class");
        } catch (NoSuchMethodException e) {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.error(e, "Could not find SystemProperties.get() method");
        } catch (IllegalAccessException e) {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.error(e, "Could not access SystemProperties.get()");
        } catch (InvocationTargetException e) {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.error(e, "SystemProperties.get() threw an exception");
        }
        return "";
    }

    public final void checkContext() {
        AppServices services = (AppServices) this.services;
        services.getClass();
    }

    /**
     * @param key Metadata key.
     * @param defaultToDenied Whether the "eu_consent_policy" value is accepted as POLICY.
     */
    public final ConsentStatus getMetadataConsent(String key, boolean defaultToDenied) {
        // An empty key fails here, before any package lookup is made.
        Preconditions4.checkNotEmpty(key);
        Object value = null;
        Bundle metadata = loadMetadataBundle();
        AppServices services = (AppServices) this.services;
        if (metadata == null) {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.warn("Failed to load metadata: Metadata bundle is null");
        } else {
            value = metadata.get(key);
        }

        // Absent key or unloadable bundle gives UNINITIALIZED, Boolean true gives GRANTED, Boolean
        // false gives DENIED, and the exact string "eu_consent_policy" gives POLICY only when
        // defaultToDenied is set. Anything else, such as the string "true", or that policy string
        // with defaultToDenied false, is logged as invalid and also yields UNINITIALIZED.
        if (value == null) {
            return ConsentStatus.UNINITIALIZED;
        } else if (Boolean.TRUE.equals(value)) {
            return ConsentStatus.GRANTED;
        } else if (Boolean.FALSE.equals(value)) {
            return ConsentStatus.DENIED;
        } else if (defaultToDenied && "eu_consent_policy".equals(value)) {
            return ConsentStatus.POLICY;
        } else {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.debugLog.error(key, "Invalid manifest metadata for");
            return ConsentStatus.UNINITIALIZED;
        }
    }

    public final boolean isFirebaseAnalyticsDeactivated() {
        AppServices services = (AppServices) this.services;
        services.getClass();
        Boolean deactivated = getBooleanMetadata("firebase_analytics_collection_deactivated");
        // An absent key or an unloadable bundle both count as not deactivated.
        return deactivated != null && deactivated.booleanValue();
    }

    public final long getLongFlag(String partnerId, ConfigSpec spec) {
        if (TextUtils.isEmpty(partnerId)) {
            return (Long) spec.parse(null);
        } else {
            String raw = config.readString(partnerId, spec.flagName);
            // Empty and unparsable values both fall back to spec.parse(null). For example, "42"
            // passes 42L, while "4.2" or "abc" throw NumberFormatException and pass null.
            if (TextUtils.isEmpty(raw)) {
                return (Long) spec.parse(null);
            } else {
                try {
                    long parsed = Long.parseLong(raw);
                    return (Long) spec.parse(parsed);
                } catch (NumberFormatException e) {
                    return (Long) spec.parse(null);
                }
            }
        }
    }

    public final boolean isScreenReportingEnabled() {
        Boolean enabled = getBooleanMetadata("google_analytics_automatic_screen_reporting_enabled");
        // Defaults to enabled when the key is absent or the bundle cannot be loaded.
        return enabled != null ? enabled.booleanValue() : true;
    }

    /**
     * Returns null after logging when the PackageManager, the ApplicationInfo or the package-name
     * lookup fails. The returned metaData can itself be null when the manifest declares none.
     */
    public final Bundle loadMetadataBundle() {
        AppServices services = (AppServices) this.services;
        try {
            Context context = services.context;
            PackageManager pm = context.getPackageManager();
            ConnectionLog log = services.connectionLog;
            if (pm == null) {
                AppServices.ensureInitialized(log);
                log.logger.warn("Failed to load metadata: PackageManager is null");
                return null;
            } else {
                ApplicationInfo info = Wrappers.packageManager(context).getApplicationInfo(
                        context.getPackageName(), 128);
                if (info == null) {
                    AppServices.ensureInitialized(log);
                    log.logger.warn("Failed to load metadata: ApplicationInfo is null");
                    return null;
                }
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            ConnectionLog log = services.connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.error(e, "Failed to load metadata: Package name not found");
        }
        return null;
    }

    public final double getDoubleFlag(String partnerId, ConfigSpec spec) {
        if (TextUtils.isEmpty(partnerId)) {
            return (Double) spec.parse(null);
        } else {
            String raw = config.readString(partnerId, spec.flagName);
            if (TextUtils.isEmpty(raw)) {
                return (Double) spec.parse(null);
            } else {
                try {
                    // For example, "0.25" passes 0.25; Double.parseDouble also accepts forms such
                    // as "1e3" or "NaN", which pass through as parsed values.
                    double parsed = Double.parseDouble(raw);
                    return (Double) spec.parse(parsed);
                } catch (NumberFormatException e) {
                    return (Double) spec.parse(null);
                }
            }
        }
    }

    public final Boolean getBooleanMetadata(String key) {
        Bundle metadata;
        Preconditions4.checkNotEmpty(key);
        metadata = loadMetadataBundle();
        // A null bundle is logged here too, on top of any message already written by
        // loadMetadataBundle.
        if (metadata == null) {
            ConnectionLog log = ((AppServices) services).connectionLog;
            AppServices.ensureInitialized(log);
            log.logger.warn("Failed to load metadata: Metadata bundle is null");
            return null;
        } else if (!metadata.containsKey(key)) {
            return null;
        } else {
            // Bundle.getBoolean returns false when the stored value is not a Boolean, so a key set
            // to a string reads as false rather than null.
            return metadata.getBoolean(key);
        }
    }

    public final int getIntFlag(String partnerId, ConfigSpec spec) {
        if (TextUtils.isEmpty(partnerId)) {
            return (Integer) spec.parse(null);
        } else {
            String raw = config.readString(partnerId, spec.flagName);
            if (TextUtils.isEmpty(raw)) {
                return (Integer) spec.parse(null);
            } else {
                try {
                    // For example, "2147483648" overflows int, throws, and falls back to
                    // spec.parse(null) just like non-numeric text.
                    int parsed = Integer.parseInt(raw);
                    return (Integer) spec.parse(parsed);
                } catch (NumberFormatException e) {
                    return (Integer) spec.parse(null);
                }
            }
        }
    }

    public final boolean getBooleanFlag(String partnerId, ConfigSpec spec) {
        if (TextUtils.isEmpty(partnerId)) {
            return (Boolean) spec.parse(null);
        } else {
            String raw = config.readString(partnerId, spec.flagName);
            if (TextUtils.isEmpty(raw)) {
                return (Boolean) spec.parse(null);
            } else {
                // Only the exact string "1" maps to true; "true" or "yes" map to false, while an
                // empty value sends null instead.
                return (Boolean) spec.parse("1".equals(raw));
            }
        }
    }
}
