/*
 * Parcelable holding a type, a code and an extras Bundle, written as three numbered fields inside
 * one header block; CREATOR is a ParcelableCreator2 built with 28.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends BaseParcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelableCreator2(28);
    public final int type;
    public final int code;
    public final Bundle extras;

    public BundleParcel(int type, int code, Bundle extras) {
        this.type = type;
        this.code = code;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the marker that finishHeader needs, so every field write must sit
        // between the two calls; fields 1 and 2 are each declared 4 bytes wide to match writeInt.
        int header = ParcelWriter2.beginHeader(parcel, 20293);
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter2.writeBundle(parcel, 3, this.extras);
        ParcelWriter2.finishHeader(parcel, header);
    }
}
