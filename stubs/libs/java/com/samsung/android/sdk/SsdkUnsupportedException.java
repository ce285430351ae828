package com.samsung.android.sdk;

/**
 * Stand-in for the Samsung SDK's exception (a device SDK, not served by the registries here):
 * thrown when the device does not support the SDK.
 */
public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
