/*
 * Parcelable holding a header, a code, a title, tags and three typed arrays of result objects,
 * with CREATOR supplied by ParcelableCreator. writeToParcel opens an object block, writes each
 * field under a fixed id from 2 to 8, and closes the block using the start position that
 * beginObject returned.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseBundle extends BaseParcelable {
    public static final Parcelable.Creator<ResponseBundle> CREATOR = new ParcelableCreator(5);
    public ResultPayload2[] extras;
    public AddressRecord header;
    public ResultItem[] items;
    public ResultParcel[] entries;
    public String title;
    public String code;
    public String[] tags;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter2.beginObject(parcel, 20293);
        ParcelWriter2.writeParcelable(parcel, 2, this.header, flags);
        ParcelWriter2.writeString(parcel, 3, this.code);
        ParcelWriter2.writeString(parcel, 4, this.title);
        ParcelWriter2.writeTypedArray(parcel, 5, this.entries, flags);
        ParcelWriter2.writeTypedArray(parcel, 6, this.extras, flags);
        ParcelWriter2.writeStringArray(parcel, 7, this.tags);
        ParcelWriter2.writeTypedArray(parcel, 8, this.items, flags);
        ParcelWriter2.finishObject(parcel, start);
    }
}
