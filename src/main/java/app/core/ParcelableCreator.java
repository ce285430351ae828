package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator for several saved-state classes; the id passed in picks the class. Saved states
 * read their superclass state with the class loader they are given.
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int id;

    public ParcelableCreator(int id) {
        this.id = id;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.id) {
            case 1:
                return new BottomSheetSavedState(parcel, loader);
            case 3:
                return new SparseParcelableState(parcel, loader);
            case 7:
                return new SavedBundleState(parcel, loader);
            case 8:
                return new ParcelableSparseArray(parcel, loader);
            case 9:
                return new ParcelableState(parcel, loader);
            case 10:
                return new SideSheetSavedState(parcel, loader);
            case 12:
                return new SavedStateWithFlag(parcel, loader);
            case 13:
                return new PagerSavedState(parcel, loader);
            default:
                throw new IllegalStateException("No parcel reader for id " + this.id);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.id) {
            case 1:
                return new BottomSheetSavedState[size];
            case 3:
                return new SparseParcelableState[size];
            case 7:
                return new SavedBundleState[size];
            case 8:
                return new ParcelableSparseArray[size];
            case 9:
                return new ParcelableState[size];
            case 10:
                return new SideSheetSavedState[size];
            case 12:
                return new SavedStateWithFlag[size];
            case 13:
                return new PagerSavedState[size];
            default:
                return new Parcelable[size];
        }
    }
}
