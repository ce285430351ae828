package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for several view states and values; the id passed in picks the class, and the fields
 * that each class's writeToParcel adds are read back here in the same order.
 */
public final class ItemCreator implements Parcelable.Creator {
    public final int id;

    public ItemCreator(int id) {
        this.id = id;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.id) {
            case 2: {
                // The view state comes first, then the byte that writeToParcel adds.
                CheckableSavedState state = new CheckableSavedState(parcel);
                state.checked = parcel.readByte() == 1;
                return state;
            }
            case 12:
                return new NamedValue2(parcel.readString(), parcel.readInt());
            case 23: {
                ViewSavedState state = new ViewSavedState(parcel);
                state.savedPosition = parcel.readInt();
                state.savedIndex = parcel.readInt();
                state.savedCount = parcel.readInt();
                return state;
            }
            default:
                throw new IllegalStateException("No parcel reader for id " + this.id);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.id) {
            case 2:
                return new CheckableSavedState[size];
            case 12:
                return new NamedValue2[size];
            case 23:
                return new ViewSavedState[size];
            default:
                return new Parcelable[size];
        }
    }
}
