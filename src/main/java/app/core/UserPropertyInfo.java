/*
 * Binder stub that receives one Bundle and hands it to a waiting thread. onTransact handles only
 * code 1, passing the Bundle to onBundleReceived, which stores it and notifies under the
 * AtomicReference's monitor; waitForBundle blocks on that same monitor.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyInfo extends BinderStub implements ResultCallbackHolder {
    public final AtomicReference bundleReference;
    public boolean bundleReceived;

    public UserPropertyInfo() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
        this.bundleReference = new AtomicReference();
    }

    public static Object getBundleValue(Bundle bundle, Class cls) {
        Object obj = null;
        // A null bundle or a missing "r" key yields null, and a value of another type makes
        // cls.cast throw ClassCastException.
        if (bundle != null && (obj = bundle.get("r")) != null) {
            return cls.cast(obj);
        }
        return obj;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Bundle bundle = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.checkNoData(parcel);
            onBundleReceived(bundle);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public final Bundle waitForBundle(long timeoutMs) {
        AtomicReference atomicReference = this.bundleReference;
        // The AtomicReference doubles as the lock guarding bundleReceived, so a notify cannot slip
        // in between the check and the wait.
        synchronized (atomicReference) {
            if (!this.bundleReceived) {
                try {
                    // A timeoutMs of 0 waits with no limit. On timeout the reference still holds
                    // null, so null is returned.
                    atomicReference.wait(timeoutMs);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            return (Bundle) this.bundleReference.get();
        }
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        AtomicReference atomicReference = this.bundleReference;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.bundleReceived = true;
            } finally {
                this.bundleReference.notify();
            }
        }
    }
}
