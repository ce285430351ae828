package com.samsung.android.sdk;

/**
 * Stand-in for the Samsung SDK's exception (a device SDK, not served by the registries here):
 * thrown when the device does not support the SDK.
 */
public class SsdkUnsupportedException extends Exception {
    public static final int VENDOR_NOT_SUPPORTED = 0;
    public static final int DEVICE_NOT_SUPPORTED = 1;
    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
