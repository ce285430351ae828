package app.core;

import android.os.Parcelable;

/** An item of a scanned contact (ResponseBundle.items), written into the contact's parcel as a typed array. */
public interface ResultItem extends Parcelable {
}
