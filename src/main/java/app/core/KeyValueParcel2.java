/*
 * Parcelable holding two strings, a key and a value, written to a Parcel as fields 1 and 2.
 * CREATOR is the shared ParcelableCreator built with argument 2, which rebuilds instances from a
 * Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcel2 extends BaseParcelable {
    public static final Parcelable.Creator<KeyValueParcel2> CREATOR = new ParcelableCreator(2);
    public final String key;
    public final String value;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens a header and returns its position; finishHeader must run after the fields to close
        // that header.
        int headerPosition = ParcelWriter2.beginHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 1, this.key);
        ParcelWriter2.writeString(parcel, 2, this.value);
        ParcelWriter2.finishHeader(parcel, headerPosition);
    }

    public KeyValueParcel2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
