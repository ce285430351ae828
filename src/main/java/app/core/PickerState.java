/*
 * Parcelable snapshot of picker state: a year, a month, two int arrays each with its count, three
 * flags and a list. writeToParcel fixes the wire order, and any reader, such as the CREATOR built
 * by ParcelableCreator2(27), has to consume fields in that same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PickerState implements Parcelable {

    public static final Parcelable.Creator<PickerState> CREATOR = new ParcelableCreator2(27);
    public int startYear;
    public int monthIndex;
    public int rangeCount;
    public int[] rangeStarts;
    public int selectionCount;
    public int[] selectionValues;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public ArrayList items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.startYear);
        dest.writeInt(this.monthIndex);
        dest.writeInt(this.rangeCount);
        // An array is written only when its count is positive. The count, not the array length,
        // decides this, so a reader takes the count first and expects no array when it is zero or
        // negative.
        if (this.rangeCount > 0) {
            dest.writeIntArray(this.rangeStarts);
        }
        dest.writeInt(this.selectionCount);
        if (this.selectionCount > 0) {
            dest.writeIntArray(this.selectionValues);
        }
        // Booleans go out as ints, 1 for true and 0 for false.
        dest.writeInt(this.flagOne ? 1 : 0);
        dest.writeInt(this.flagTwo ? 1 : 0);
        dest.writeInt(this.flagThree ? 1 : 0);
        dest.writeList(this.items);
    }
}
