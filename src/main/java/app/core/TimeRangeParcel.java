/*
 * Immutable parcelable for a priority and a time range. writeToParcel frames the values between
 * beginHeader and finishHeader, each preceded by a field header numbered 1, 2, 3 in write order,
 * with size 8 or 4 matching the long or int after it; numbering follows write order, not the
 * constructor's parameter order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRangeParcel extends BaseParcelable {
    public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new TypedParcelCreator(24);
    public final long timeStart;
    public final int priority;
    public final long timeEnd;

    public TimeRangeParcel(int priority, long timeStart, long timeEnd) {
        this.timeStart = timeStart;
        this.priority = priority;
        this.timeEnd = timeEnd;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter2.beginHeader(parcel, 20293);
        ParcelWriter2.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(this.timeStart);
        ParcelWriter2.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.priority);
        ParcelWriter2.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(this.timeEnd);
        ParcelWriter2.finishHeader(parcel, beginHeader);
    }

}
