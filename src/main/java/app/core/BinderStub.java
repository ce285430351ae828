package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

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

}
