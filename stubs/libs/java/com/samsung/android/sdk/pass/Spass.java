package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

/**
 * Stand-in for the Samsung Pass SDK (a fingerprint device SDK, not served by the registries here).
 * No such hardware is present: initialize refuses every device (another maker's as an unsupported
 * vendor), so no Pass feature can be asked for.
 */
public class Spass {

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!SsdkVendorCheck.isSamsungDevice()) {
            throw new SsdkUnsupportedException("Vendor is not supported");
        }
        throw new SsdkUnsupportedException("Device is not supported");
    }

    /** Asked without a successful initialize, as always here. */
    public boolean isFeatureEnabled(int type) {
        throw new IllegalStateException("Spass is not initialized");
    }
}
