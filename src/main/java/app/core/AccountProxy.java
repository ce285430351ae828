package app.core;

import android.os.IBinder;

/** The client side of a remote account accessor: calls go to the remote binder under the accessor's descriptor. */
public class AccountProxy extends AbstractBinderProxy implements RemoteInterface2 {
    public AccountProxy(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }
}
