package app.core;

/**
 * One part of the device description that the client settings send: the build of the system.
 */
public final class BuildSignals {

    public String describe() {
        return android.os.Build.FINGERPRINT;
    }
}
