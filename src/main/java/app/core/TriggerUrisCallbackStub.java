/*
 * A binder callback that receives a list of trigger URIs and publishes it through a shared
 * AtomicReference. A transaction with code 2 is unpacked into a typed list and passed on, while
 * any other code is reported as not handled. The list is stored and every thread waiting on the
 * reference's monitor is woken, so a caller waiting on that same object can then read the result.
 */
package app.core;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Receives trigger URIs over the binder and hands them to whoever waits on the holder. */
public final class TriggerUrisCallbackStub extends BaseBinderStub implements ItemListListener {
    public final AtomicReference resultHolder;

    public TriggerUrisCallbackStub(ConnectionManager connectionManager, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultHolder = atomicReference;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 2) {
            return false;
        }
        ArrayList list = parcel.createTypedArrayList(TriggerUriParcel.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        onItemsReceived(list);
        return true;
    }

    @Override
    public final void onItemsReceived(List list) {
        // set and notifyAll run under the reference's own monitor, which notifyAll requires; a
        // waiting thread must synchronize on this same object to be woken.
        synchronized (this.resultHolder) {
            this.resultHolder.set(list);
            this.resultHolder.notifyAll();
        }
    }
}
