package app.core;

import android.os.Parcel;

/**
 * The phone part of a scanned barcode (ScanResult); the app reads none of its fields, so it carries none.
 */
public final class KeyValueParcel extends BaseParcelable {

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter2.finishObjectHeader(dest, ParcelWriter2.beginObjectHeader(dest, 20293));
    }
}
