/*
 * A parcelable pair of an int version and a string array, written field by field through
 * ParcelWriter2 inside an object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringArray extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new ParcelCreator(19);

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int m0 = ParcelWriter2.beginObjectHeader(dest, 20293);
        // Field 1 is an int with a 4-byte header size; finishObjectHeader needs the start position
        // m0.
        ParcelWriter2.writeIntHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter2.writeStringArray(dest, 2, value);
        ParcelWriter2.finishObjectHeader(dest, m0);
    }

    public final int version;
    public final String[] value;

    public ParcelableStringArray(final int code, final String[] token) {
        this.version = code;
        this.value = token;
    }
}
