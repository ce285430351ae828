package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable contact profile made of five strings and two links.
 */
public final class ProfileRecord extends BaseParcelable {

    public static final Parcelable.Creator<ProfileRecord> CREATOR = new ListCreator(23);

    public final String address;

    public final String email;

    public final String firstName;

    public final String lastName;

    public final ProfileLink primaryLink;

    public final String phone;

    public final ProfileLink secondaryLink;

    public ProfileRecord(String str, String str2, String str3, String str4, String str5, ProfileLink profileLink, ProfileLink profileLink2) {

        this.firstName = str;
        this.lastName = str2;
        this.email = str3;
        this.phone = str4;
        this.address = str5;
        this.primaryLink = profileLink;
        this.secondaryLink = profileLink2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

        // Fields 1 to 7 are written between beginHeader and finishHeader, and the start offset
        // returned here must be passed to finishHeader. The read side depends on these field ids.
        int headerStart = ParcelWriter2.beginHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 1, this.firstName);
        ParcelWriter2.writeString(parcel, 2, this.lastName);
        ParcelWriter2.writeString(parcel, 3, this.email);
        ParcelWriter2.writeString(parcel, 4, this.phone);
        ParcelWriter2.writeString(parcel, 5, this.address);
        // Write flags are passed unchanged to the nested links.
        ParcelWriter2.writeParcelable(parcel, 6, this.primaryLink, i);
        ParcelWriter2.writeParcelable(parcel, 7, this.secondaryLink, i);
        ParcelWriter2.finishHeader(parcel, headerStart);
    }
}
