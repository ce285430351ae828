/*
 * A Parcelable result that holds a status code, display name, email and ID token, written as one
 * object framed by a header with numbered fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultPayload2 extends BaseParcelable {
    public static final Parcelable.Creator<ResultPayload2> CREATOR = new TypedParcelCreator(17);
    public String displayName;
    public String email;
    public String idToken;
    public int statusCode;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // h from beginObjectHeader is passed back to finishObjectHeader, so every field write has
        // to fall between these two calls.
        int h = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // Field ids are 2 for statusCode, then 3, 4 and 5 for displayName, email and idToken. The
        // int's field header is written explicitly before writeInt.
        ParcelWriter2.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter2.writeString(parcel, 3, this.displayName);
        ParcelWriter2.writeString(parcel, 4, this.email);
        ParcelWriter2.writeString(parcel, 5, this.idToken);
        ParcelWriter2.finishObjectHeader(parcel, h);
    }
}
