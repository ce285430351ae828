/*
 * Parcels a list of integers. writeToParcel writes field 1 inside an outer header block as a count
 * followed by each int, and of builds a single-element list from the first item's value.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntListParcelable> CREATOR = new ListCreator(14);
    public final ArrayList values;

    public IntListParcelable(ArrayList arrayList) {
        this.values = arrayList;
    }

    /**
     * Only the first argument is used, so calling this with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IntListParcelable of(NumberedItem... numberedItemArr) {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(Integer.valueOf(numberedItemArr[0].value));
        return new IntListParcelable(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter2.beginHeader(parcel, 20293);
        List list = this.values;
        // A null list leaves out field 1 entirely, and each element must be a non-null Integer or
        // the cast and unboxing throw.
        if (list != null) {
            int listHeader = ParcelWriter2.beginHeader(parcel, 1);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                parcel.writeInt(((Integer) list.get(i2)).intValue());
            }
            ParcelWriter2.finishHeader(parcel, listHeader);
        }
        ParcelWriter2.finishHeader(parcel, header);
    }
}
