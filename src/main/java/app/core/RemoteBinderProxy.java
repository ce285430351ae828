/*
 * A binder proxy whose onComplete sends the request from obtainRequest through sendOneway. The
 * constructor passes its arguments to the base class.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteBinderProxy extends AbstractBinderProxy implements ICallback {
    @Override
    public final void onComplete() throws RemoteException {
        sendOneway(obtainRequest());
    }

    public RemoteBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
