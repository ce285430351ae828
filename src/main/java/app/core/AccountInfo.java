/*
 * A parcelable value that holds a version code, an account-accessor binder, a ConnectionResult and
 * two booleans. writeToParcel writes them as five numbered fields inside one object header. equals
 * treats two instances as equal when their connection results match and their binders resolve to
 * equal accessor interfaces. The version code and the two booleans play no part in equality.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class AccountInfo extends BaseParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new TypedParcelCreator(12);
    public final int versionCode;
    public final IBinder accessorBinder;
    public final ConnectionResult connectionResult;
    public final boolean firstOption;
    public final boolean secondOption;

    public AccountInfo(int versionCode, IBinder accessorBinder, ConnectionResult connectionResult, boolean firstOption, boolean secondOption) {
        this.versionCode = versionCode;
        this.accessorBinder = accessorBinder;
        this.connectionResult = connectionResult;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is handed back to finishObjectHeader after the last field,
        // so every field write must stay between these two calls.
        int headerStart = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Each primitive field is a header with its field number and a size of 4 bytes, followed
        // by the int itself; the booleans go out as 1 or 0.
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter2.writeIBinder(parcel, 2, this.accessorBinder);
        ParcelWriter2.writeParcelable(parcel, 3, this.connectionResult, flags);
        ParcelWriter2.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.firstOption ? 1 : 0);
        ParcelWriter2.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.secondOption ? 1 : 0);
        ParcelWriter2.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public final boolean equals(Object obj) {
        RemoteInterface2 remoteInterface2 = null;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        AccountInfo accountInfo = (AccountInfo) obj;
        // This object's connectionResult must be non-null, because equals is called on it before
        // anything else is compared.
        if (!this.connectionResult.equals(accountInfo.connectionResult)) {
            return false;
        }
        RemoteInterface2 remoteInterface22;
        IBinder iBinder = this.accessorBinder;
        if (iBinder == null) {
            remoteInterface22 = null;
        } else {
            // queryLocalInterface returns the in-process implementation when the binder lives in
            // this process; a binder from another process has no local interface and is wrapped in
            // a new AccountProxy for the comparison.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            remoteInterface22 = queryLocalInterface instanceof RemoteInterface2 ? (RemoteInterface2) queryLocalInterface : new AccountProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
        }
        IBinder iBinder2 = accountInfo.accessorBinder;
        if (iBinder2 != null) {
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            remoteInterface2 = queryLocalInterface2 instanceof RemoteInterface2 ? (RemoteInterface2) queryLocalInterface2 : new AccountProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 3);
        }
        return ObjectEquality.equal(remoteInterface22, remoteInterface2);
    }
}
