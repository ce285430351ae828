package app.core;

import android.os.Parcel;

/** AbstractParcelable: written from what its callers use. */
public class AbstractParcelable {
    public void writeToParcel(Parcel a0, int a1) {}
}
