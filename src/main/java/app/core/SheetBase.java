package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The base of a service callback binder: it registers itself under its interface descriptor, checks that
 * descriptor on each incoming call, and hands the call to dispatchTransaction, which answers false for a code it
 * does not know. kind tells which stub family it was made for.
 */
public class SheetBase extends Binder implements IInterface {
    public final int kind;

    public SheetBase(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    protected SheetBase() {
        this.kind = 0;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are the framework's own (ping, dump, interface queries).
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
