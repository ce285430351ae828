/*
 * Parcelable carrying a version number and a list, written as a headered object with the int as
 * field 1 and the list as field 2; CREATOR is a TypedParcelCreator built with argument 0.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ListParcelable extends BaseParcelable {
    public static final Parcelable.Creator<ListParcelable> CREATOR = new TypedParcelCreator(0);
    public final int version;
    public List items;

    public ListParcelable(int version, List list) {
        this.version = version;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Field 1 is declared with size 4, the byte width of the int written next.
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter2.writeList(parcel, 2, this.items);
        ParcelWriter2.finishObjectHeader(parcel, headerStart);
    }
}
