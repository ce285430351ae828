/*
 * Parcelable holder for a Messenger built from an IBinder. Identity, hashing and parceling all go
 * through that binder, so two holders around the same binder are equal and only the binder crosses
 * a parcel.
 */
package app.core;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMessenger implements Parcelable {
    public static final Parcelable.Creator<ParcelableMessenger> CREATOR = new ParcelCreator(0);
    public final Messenger messenger;

    public ParcelableMessenger(IBinder iBinder) {
        this.messenger = new Messenger(iBinder);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-ParcelableMessenger argument fails the cast below and returns false through the
        // catch, not through an instanceof check.
        if (obj == null) {
            return false;
        }
        try {
            Messenger messenger = this.messenger;
            messenger.getClass();
            IBinder binder = messenger.getBinder();
            Messenger messenger2 = ((ParcelableMessenger) obj).messenger;
            messenger2.getClass();
            return binder.equals(messenger2.getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Hashes the same binder that equals compares, which keeps hashCode consistent with
        // equals.
        return messenger.getBinder().hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Writes only the strong binder, so the CREATOR must rebuild the holder from that binder
        // alone.
        parcel.writeStrongBinder(messenger.getBinder());
    }
}
