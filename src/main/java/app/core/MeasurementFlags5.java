package app.core;

/**
 * Defines once, at class load, a boolean measurement flag with default false, keyed under the
 * shared flag URI, and exposes it as a constant.
 */
public final class MeasurementFlags5 implements NotificationCallback {
    public static final Flag4 disableFirebaseInstanceId;

    static {
        Flag4 flagDefineBoolean = new TaskResult(FlagUris.getUri(), true, true).defineBoolean("measurement.integration.disable_firebase_instance_id", false);
        disableFirebaseInstanceId = flagDefineBoolean;
    }
}
