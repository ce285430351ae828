package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder client base under the names its callers use for AbstractBinderProxy's request and reply helpers. */
public abstract class BinderProxyBase extends AbstractBinderProxy {
    public BinderProxyBase(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }

    public Parcel obtainRequestParcel() {
        return buildRequest();
    }

    public Parcel transactAndGetReply(Parcel data, int code) throws RemoteException {
        return transactForReply(data, code);
    }
}
