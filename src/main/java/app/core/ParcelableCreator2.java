package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One creator for several plain parcelables; the id passed in picks the class. Each case reads
 * the fields in the order that class's writeToParcel writes them.
 */
public final class ParcelableCreator2 implements Parcelable.Creator {
    public final int id;

    public ParcelableCreator2(int id) {
        this.id = id;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.id) {
            case 9:
                return new ParcelableLong(parcel.readLong());
            case 10: {
                String name = parcel.readString();
                int count = parcel.readInt();
                ArrayList fields = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    fields.add(parcel.readSerializable());
                }
                return new FingerprintSectionDescription(fields, name);
            }
            case 15:
                return new IntentSenderData((IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader()),
                        (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 19:
                return CalendarMonth.ofYearMonth(parcel.readInt(), parcel.readInt());
            case 27: {
                PickerState state = new PickerState();
                state.startYear = parcel.readInt();
                state.monthIndex = parcel.readInt();
                state.rangeCount = parcel.readInt();
                if (state.rangeCount > 0) {
                    state.rangeStarts = new int[state.rangeCount];
                    parcel.readIntArray(state.rangeStarts);
                }
                state.selectionCount = parcel.readInt();
                if (state.selectionCount > 0) {
                    state.selectionValues = new int[state.selectionCount];
                    parcel.readIntArray(state.selectionValues);
                }
                state.flagOne = parcel.readInt() != 0;
                state.flagTwo = parcel.readInt() != 0;
                state.flagThree = parcel.readInt() != 0;
                state.items = parcel.readArrayList(PickerState.class.getClassLoader());
                return state;
            }
            default:
                throw new IllegalStateException("No parcel reader for id " + this.id);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.id) {
            case 9:
                return new ParcelableLong[size];
            case 10:
                return new FingerprintSectionDescription[size];
            case 15:
                return new IntentSenderData[size];
            case 19:
                return new CalendarMonth[size];
            case 27:
                return new PickerState[size];
            default:
                return new Parcelable[size];
        }
    }
}
