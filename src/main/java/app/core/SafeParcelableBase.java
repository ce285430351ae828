package app.core;

import android.os.Parcel;

/** SafeParcelableBase: written from what its callers use. */
public class SafeParcelableBase {
    public void writeToParcel(Parcel a0, int a1) {}
    public Object serviceBinder;
    public Object additionalFeatures;
    public Object forceUpdate;
}
