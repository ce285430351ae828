package app.core;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Abstract Binder stub (a SheetBase, which checks the interface descriptor of each call) that also
 * implements RemoteInterface. It declares only a transaction code of 0.
 */
public abstract class BinderStub extends SheetBase implements RemoteInterface {

    public static final int TRANSACTION_CODE = 0;

    public BinderStub(String descriptor) {
        super(descriptor, 0);
    }

    public BinderStub(String descriptor, int mode) {
        this(descriptor);
    }

    /** Hands a checked call to onTransact(code, data, reply). */
    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return onTransact(code, data, reply);
    }

    /** Answers one call of the stub's interface; a code it does not know answers false. */
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

}
