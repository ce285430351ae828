/*
 * Saved view state that carries a SparseArray of Parcelables keyed by int id, alongside the
 * superclass state. It is written as a count, then an int array of keys, then a Parcelable array
 * of values. Reading uses the same order to rebuild the array.
 */
package app.core;

import androidx.customview.view.AbsSavedState;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends AbsSavedState {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new ParcelableCreator(3);
    public SparseArray sparseParcelables;

    public SparseParcelableState(Parcelable rawSuperState) {
        super(rawSuperState);
    }

    public SparseParcelableState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The read order must mirror writeToParcel: count, ids, then values.
        int size = in.readInt();
        int[] ids = new int[size];
        // readIntArray fills an array sized in advance, so the count read above must equal the
        // written array's length.
        in.readIntArray(ids);
        Parcelable[] parcelables = in.readParcelableArray(loader);
        sparseParcelables = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            sparseParcelables.append(ids[i], parcelables[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A null array is written with size 0 and reads back as an empty, non-null SparseArray.
        int size = sparseParcelables != null ? sparseParcelables.size() : 0;
        out.writeInt(size);
        int[] ids = new int[size];
        Parcelable[] parcelables = new Parcelable[size];
        // keyAt walks the keys in ascending order, which suits the append calls made when reading.
        for (int i = 0; i < size; i++) {
            ids[i] = sparseParcelables.keyAt(i);
            parcelables[i] = (Parcelable) sparseParcelables.valueAt(i);
        }
        out.writeIntArray(ids);
        out.writeParcelableArray(parcelables, flags);
    }
}
