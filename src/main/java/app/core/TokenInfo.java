/*
 * Parcelable record of a label, a token string and a sequence number, written as a field-numbered
 * object; CREATOR is a ParcelableCreator built with 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenInfo extends BaseParcelable {
    public static final Parcelable.Creator<TokenInfo> CREATOR = new ParcelableCreator(3);

    public final String label;

    public final String token;

    public final int sequence;

    /**
     * The arguments come in the order label, sequence, token, which differs from the field order.
     */
    public TokenInfo(String str, int i, String str2) {
        this.label = str;
        this.token = str2;
        this.sequence = i;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position goes to finishObjectHeader to close the object after all
        // fields are written.
        int headerStart = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 1, this.label);
        ParcelWriter2.writeString(parcel, 2, this.token);
        // Field 3 gets a header of size 4, the byte length of the int that follows.
        ParcelWriter2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sequence);
        ParcelWriter2.finishObjectHeader(parcel, headerStart);
    }
}
