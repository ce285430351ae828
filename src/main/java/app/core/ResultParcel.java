/*
 * Parcelable record with a name and a sequence number, written as numbered fields between a begin
 * header and a finish header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends BaseParcelable {
    public String name;
    public int sequence;
    public static final Parcelable.Creator<ResultParcel> CREATOR =
                new TypedParcelCreator(20);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginToken = ParcelWriter2.beginHeader(out, 20293);
        // Field 2 is a header followed by the raw int sequence, and field 3 carries the name.
        ParcelWriter2.writeFieldHeader(
            out, 2,4);
                out.writeInt(sequence);
        ParcelWriter2.writeString(out, 3, name);
        ParcelWriter2.finishHeader(out, beginToken);
    }
}
