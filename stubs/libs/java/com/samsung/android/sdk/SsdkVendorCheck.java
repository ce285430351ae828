package com.samsung.android.sdk;

import android.os.Build;

/**
 * Stand-in for the Samsung SDK's vendor check (a device SDK, not served by the registries here):
 * a device is a Samsung one when Build.MANUFACTURER says so.
 */
public final class SsdkVendorCheck {
    private SsdkVendorCheck() {}

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
