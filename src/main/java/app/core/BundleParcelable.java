/*
 * Wraps an Android Bundle for parceling. writeToParcel opens an outer header block, writes the
 * bundle as field 1, then closes the block, and CREATOR rebuilds instances when reading.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends BaseParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new TypedParcelCreator(29);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle2) {
        this.bundle = bundle2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter2.beginHeader(parcel, 20293);
        ParcelWriter2.writeBundle(parcel, 1, this.bundle);
        ParcelWriter2.finishHeader(parcel, header);
    }
}
