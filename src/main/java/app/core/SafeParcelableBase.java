package app.core;

import android.os.Parcel;

/** SafeParcelableBase: written from what its callers use. */
public abstract class SafeParcelableBase {
    public abstract void writeToParcel(Parcel a0, int a1);
    public Object serviceBinder;
    public Object additionalFeatures;
    public Object forceUpdate;
}
