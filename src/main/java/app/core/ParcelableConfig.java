/*
 * Parcelable carrying five configuration values in a tagged layout: an object header opens the
 * record, each field is written after a header giving its field number and a size of 4, and the
 * header is closed at the end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new TypedParcelCreator(25);

    public final int mode;

    public final int maxCount;
    public final int minCount;

    public final boolean enabled;
    public final boolean required;


    public ParcelableConfig(int mode, int maxCount, int minCount, boolean enabled, boolean required) {
        super();
        this.mode = mode;
        this.enabled = enabled;
        this.required = required;
        this.maxCount = maxCount;
        this.minCount = minCount;

    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // Opens the object header; closed by finishObjectHeader with the returned position
        int signatureMarker = ParcelWriter2.beginObjectHeader(dest, 20293);

        // Field numbers follow the order mode, enabled, required, maxCount, minCount, which
        // differs from the constructor's argument order, so changing any number changes the
        // written layout.
        ParcelWriter2.writeHeader(dest, 1, 4);
        dest.writeInt(this.mode);

        ParcelWriter2.writeHeader(dest, 2, 4);
        // Each boolean is written as the int 1 or 0 so that it fills the declared 4-byte slot.
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter2.writeHeader(dest, 3, 4);
        dest.writeInt(this.required ? 1 : 0);
        ParcelWriter2.writeHeader(dest, 4, 4);
        dest.writeInt(this.maxCount);
        ParcelWriter2.writeHeader(dest, 5, 4);
        dest.writeInt(this.minCount);

        ParcelWriter2.finishObjectHeader(dest, signatureMarker);

    }


}
