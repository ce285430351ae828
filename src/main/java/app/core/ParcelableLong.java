/*
 * Parcelable wrapper around one long value. writeToParcel writes only that long, and equals and
 * hashCode depend on it alone.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableLong implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableLong> CREATOR =
            new ParcelableCreator2(9);
    public final long value;

    public ParcelableLong(long j) {
        value = j;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableLong)) {
            return false;
        }
        // Comparing boxed single-element arrays gives the same result as comparing the two longs
        // directly.
        return Arrays.equals(
                new Object[] {Long.valueOf(value)},
                new Object[] {Long.valueOf(((ParcelableLong) obj).value)});
    }

    @Override
    public final int hashCode() {
        // This equals 31 + Long.hashCode(value), so a value of 0 hashes to 31.
        return Arrays.hashCode(new Object[] {Long.valueOf(value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(value);
    }
}
