package app.core;

import android.os.Parcelable;

/** A link of a scanned event record (its start or end), written into the record's parcel. */
public interface ProfileLink extends Parcelable {
}
