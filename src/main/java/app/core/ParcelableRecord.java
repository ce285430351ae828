/*
 * Parcelable record with five strings and two ProfileLinks, written as numbered fields inside an
 * object header. Reading goes through the shared ParcelableCreator built with kind 4.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends BaseParcelable {

    public String firstText;

    public String secondText;

    public String thirdText;

    public String fourthText;

    public String fifthText;

    public ProfileLink firstDate;

    public ProfileLink secondDate;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned offset must be handed to finishObjectHeader so the object's total length
        // can be recorded.
        int headerPosition = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Field numbers run 2 through 8; number 1 is never written. A reader must use the same
        // numbers.
        ParcelWriter2.writeString(parcel, 2, this.firstText);
        ParcelWriter2.writeString(parcel, 3, this.secondText);
        ParcelWriter2.writeString(parcel, 4, this.thirdText);
        ParcelWriter2.writeString(parcel, 5, this.fourthText);
        ParcelWriter2.writeString(parcel, 6, this.fifthText);
        ParcelWriter2.writeParcelable(parcel, 7, this.firstDate, flags);
        ParcelWriter2.writeParcelable(parcel, 8, this.secondDate, flags);
        ParcelWriter2.finishObjectHeader(parcel, headerPosition);
    }

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreator(4);
}
