package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of seven strings in a parcel (TypedParcelCreator kind 19 reads it, fields 2 to 8), the
 * header of a scanned contact (ResponseBundle).
 */
public class AddressRecord extends BaseParcelable {
    public static final Parcelable.Creator<AddressRecord> CREATOR = new TypedParcelCreator(19);
    public AddressRecord() {}
    public String street;
    public String apartment;
    public String city;
    public String region;
    public String postalCode;
    public String country;
    public String phone;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 8 in the order TypedParcelCreator reads them back.
        int start = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 2, this.street);
        ParcelWriter2.writeString(parcel, 3, this.apartment);
        ParcelWriter2.writeString(parcel, 4, this.city);
        ParcelWriter2.writeString(parcel, 5, this.region);
        ParcelWriter2.writeString(parcel, 6, this.postalCode);
        ParcelWriter2.writeString(parcel, 7, this.country);
        ParcelWriter2.writeString(parcel, 8, this.phone);
        ParcelWriter2.finishObjectHeader(parcel, start);
    }
}
