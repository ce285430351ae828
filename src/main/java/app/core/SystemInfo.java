package app.core;

import java.util.List;

/**
 * The device's system facts that SystemInfoItem shows, one row each: build fingerprint, Android and
 * SDK versions, kernel version, media codecs (MultiLineEntry), storage encryption status and
 * security providers (Pair2 of name and info). The parameters come in the order the device-data
 * collector (DeferredProviderLibraryRoles, kind 2) passes them.
 */
public final class SystemInfo {
    public final String fingerprint;
    public final String androidVersion;
    public final String sdkVersion;
    public final String kernelVersion;
    public final List codecs;
    public final String encryptionStatus;
    public final List securityProviders;

    public SystemInfo(String fingerprint, String androidVersion, String sdkVersion, String kernelVersion,
            List codecs, String encryptionStatus, List securityProviders) {
        this.fingerprint = fingerprint;
        this.androidVersion = androidVersion;
        this.sdkVersion = sdkVersion;
        this.kernelVersion = kernelVersion;
        this.codecs = codecs;
        this.encryptionStatus = encryptionStatus;
        this.securityProviders = securityProviders;
    }
}
