package app.core;

import android.os.IBinder;

/** The client side of a binder interface given by its descriptor (the account accessor among them). */
public class BinderInterfaceProxy extends BinderProxyBase implements AccountAccessor {
    public BinderInterfaceProxy(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }
}
