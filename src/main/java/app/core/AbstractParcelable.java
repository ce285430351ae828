package app.core;

import android.os.Parcel;

/** AbstractParcelable: written from what its callers use. */
public abstract class AbstractParcelable {
    public abstract void writeToParcel(Parcel a0, int a1);
}
