/*
 * Holds an account request and serialises it into a Parcel as four numbered fields inside one
 * object header, which the CREATOR reads back.
 */
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest extends BaseParcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new TypedParcelCreator(11);
    public final GoogleSignInAccount googleSignInAccount;
    public final int version;
    public final int flags;
    public final Account account;

    public AccountRequest(int i, Account account, int i2, GoogleSignInAccount googleSignInAccount) {
        this.version = i;
        this.account = account;
        this.flags = i2;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The headerStart returned here is passed to finishObjectHeader, so every field must be
        // written between those two calls.
        int headerStart = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Each int is written as a header for its field number with a 4-byte payload, then the raw
        // value. Field numbers 1 to 4 follow the constructor argument order.
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter2.writeParcelable(parcel, 2, this.account, i);
        ParcelWriter2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ParcelWriter2.writeParcelable(parcel, 4, this.googleSignInAccount, i);
        ParcelWriter2.finishObjectHeader(parcel, headerStart);
    }
}
