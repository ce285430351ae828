/*
 * Holds a fixed latitude and longitude pair and writes it to a Parcel as two tagged doubles inside
 * an object header, with CREATOR as the Parcelable factory for this type.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CoordinatePair extends BaseParcelable {
    public static final Parcelable.Creator<CoordinatePair> CREATOR = new ParcelCreator(27);
    public final double latitude;
    public final double longitude;

    public CoordinatePair(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start is kept so that finishObjectHeader can close the header after both
        // fields are written.
        int headerStart = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Each field is preceded by its id (1 or 2) and a length of 8, the byte size of a double.
        ParcelWriter2.writeHeader(parcel, PRIMARY, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter2.writeHeader(parcel, SECONDARY, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter2.finishObjectHeader(parcel, headerStart);
    }

    private static final int PRIMARY = 1;
    private static final int SECONDARY = 2;
}
