package app.core;

/**
 * Names of preferences that screens read through a call.
 */
public final class PrefKeys {

    private PrefKeys() {}

    /** The flag that fingerprint login is on: the key FpLoginScreen reads and writes. */
    public static String fingerprintKey() {
        return ResourceKeys.fingerprintEnabledKey;
    }
}
