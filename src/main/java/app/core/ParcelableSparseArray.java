/*
 * SparseArray that can be sent through a Parcel. It writes the size, then a key array, then a
 * Parcelable value array, and the Parcel constructor reads them back in that order. CREATOR builds
 * instances through ParcelableCreator(8).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {
    
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR;
    
    static {
        CREATOR = new ParcelableCreator(8);
    }
    
    public ParcelableSparseArray() {
    }
    
    /**
     * Reads must match the write order of writeToParcel. A parcel written as size 2, keys [5,9]
     * and two values restores entries 5 and 9.
     */
    public ParcelableSparseArray(Parcel in, ClassLoader classLoader) {
        int sparseArraySize = in.readInt();
        int[] keys = new int[sparseArraySize];
        in.readIntArray(keys);
        Parcelable[] values = in.readParcelableArray(classLoader);
        for (int i = 0; i < sparseArraySize; i++) {
            this.put(keys[i], values[i]);
        }
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int size = this.size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        
        for (int i = 0; i < size; i++) {
            keys[i] = this.keyAt(i);
            // Every stored value must be Parcelable, or this cast throws ClassCastException while
            // writing.
            values[i] = (Parcelable) this.valueAt(i);
        }
        
        dest.writeInt(size);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }
}
