/*
 * Parcelable record of four ints and a long timestamp. It is written as one header-framed object,
 * with its fields carrying ids 2 through 6 in declaration order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CounterRecord extends BaseParcelable {
    public static final Parcelable.Creator<CounterRecord> CREATOR = new TypedParcelCreator(28);
    /**
     * id is the only non-final field, so it may be changed after construction.
     */
    public int id;
    public final int kind;
    public final int size;
    public final long timestamp;
    public final int level;


    public CounterRecord(int id, int kind, int size, long timestamp, int level) {

        this.id = id;
        this.kind = kind;
        this.size = size;
        this.timestamp = timestamp;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the position returned here. Each field is written as a header
        // carrying its field id and byte width (4 for int, 8 for long), followed by its value.
        int headerPosition = ParcelWriter2.beginObjectHeader(parcel, 20293);
        int id = this.id;
        ParcelWriter2.writeHeader(parcel, 2, 4);
        parcel.writeInt(id);
        int kind = this.kind;
        ParcelWriter2.writeHeader(parcel, 3, 4);
        parcel.writeInt(kind);
        int size = this.size;
        ParcelWriter2.writeHeader(parcel, 4, 4);
        parcel.writeInt(size);
        long timestamp = this.timestamp;
        ParcelWriter2.writeHeader(parcel, 5, 8);
        parcel.writeLong(timestamp);
        int level = this.level;
        ParcelWriter2.writeHeader(parcel, 6, 4);
        parcel.writeInt(level);
        ParcelWriter2.finishObjectHeader(parcel, headerPosition);
    }
}
