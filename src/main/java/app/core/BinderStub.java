package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Abstract Binder that also implements RemoteInterface and IInterface. It declares only a
 * transaction code of 0.
 */
public abstract class BinderStub extends Binder implements RemoteInterface, IInterface {

    public static final int TRANSACTION_CODE = 0;

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public BinderStub(String descriptor, int mode) {
        this(descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Checks the interface descriptor of a user-range call and hands it to onTransact(code, data, reply). */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }

    /** Answers one call of the stub's interface; a code it does not know answers false. */
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

}
