package app.core;

/**
 * One part of the device description that the client settings send: the device maker and model.
 */
public final class DeviceSignals {

    public String describe() {
        return android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL;
    }
}
