package app.core;

import android.os.Parcelable;

/** A link of a scanned contact or event record (its start or end, or an address), written into the record's parcel. */
public interface ProfileLink extends Parcelable {
}
