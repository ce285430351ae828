package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** BinderBase: written from what its callers use. */
public class BinderBase {
    public BinderBase(IBinder a0, String a1, int a2) {}
    protected BinderBase() {}
    public Parcel obtainRequest() { return null; }
    public Parcel transactSafely(Parcel a0, int a1) { return null; }
}
