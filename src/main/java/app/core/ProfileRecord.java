/*
 * Holds a profile as seven final values: five strings and two ProfileLink objects. It writes
 * itself to a Parcel as numbered fields framed by a header that ParcelWriter2 opens and closes.
 * The CREATOR instance from ListCreator is what rebuilds a record from a parcel. Because every
 * field is final, a record cannot change after construction.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileRecord extends BaseParcelable {

    public static final Parcelable.Creator<ProfileRecord> CREATOR = new ListCreator(23);

    public final String address;

    public final String email;

    public final String firstName;

    public final String lastName;

    public final ProfileLink primaryLink;

    public final String phone;

    public final ProfileLink secondaryLink;

    public ProfileRecord(String firstName, String lastName, String email, String phone, String address, ProfileLink primaryLink, ProfileLink secondaryLink) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.primaryLink = primaryLink;
        this.secondaryLink = secondaryLink;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // beginHeader returns the start position that finishHeader needs to close the frame. Every
        // field must be written between these two calls.
        int headerStart = ParcelWriter2.beginHeader(parcel, 20293);
        // The numbers 1 to 7 tag each field in the written layout. Changing a number or reusing
        // one changes what a reader sees for that field.
        ParcelWriter2.writeString(parcel, 1, this.firstName);
        ParcelWriter2.writeString(parcel, 2, this.lastName);
        ParcelWriter2.writeString(parcel, 3, this.email);
        ParcelWriter2.writeString(parcel, 4, this.phone);
        ParcelWriter2.writeString(parcel, 5, this.address);
        // The flags are forwarded so the nested links are written under the same parcel flags as
        // this record.
        ParcelWriter2.writeParcelable(parcel, 6, this.primaryLink, flags);
        ParcelWriter2.writeParcelable(parcel, 7, this.secondaryLink, flags);
        ParcelWriter2.finishHeader(parcel, headerStart);
    }
}
