/*
 * Parcelable record of user and kind ids, a count, start and end times, a label and a tag string,
 * a priority and flags. It is written as one header-framed object with field ids 1 through 9 in
 * constructor order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionRecord extends BaseParcelable {
    public static final Parcelable.Creator<SessionRecord> CREATOR = new TypedParcelCreator(10);
    public final int count;
    public final long endTime;
    public final int flags;
    public final String label;
    public final int priority;

    public final long startTime;
    public final String tag;

    public final int userId;
    public final int kind;


    /**
     * The seventh argument is stored as tag.
     */
    public SessionRecord(int userId, int kind, int count, long startTime, long endTime, String label, String str, int priority, int flags) {
        this.userId = userId;
        this.kind = kind;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.tag = str;
        this.priority = priority;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Int and long fields each get an explicit header with their byte width (4 or 8) before
        // the value. Strings go through writeString, which takes the field id directly.
        int headerPosition = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.userId);
        ParcelWriter2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.kind);
        ParcelWriter2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter2.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter2.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter2.writeString(parcel, 6, this.label);
        ParcelWriter2.writeString(parcel, 7, this.tag);
        ParcelWriter2.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.priority);
        ParcelWriter2.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.flags);
        // Must come after every field, since it closes the header opened at headerPosition.
        ParcelWriter2.finishObjectHeader(parcel, headerPosition);
    }

}
