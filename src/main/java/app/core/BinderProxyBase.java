package app.core;

import android.os.Parcel;

/** BinderProxyBase: written from what its callers use. */
public class BinderProxyBase {
    public Object obtainRequestParcel() { return null; }
    public Parcel transactAndGetReply(Object a0, int a1) { return null; }
}
