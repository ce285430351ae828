package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** BinderBase: the client side of a remote service interface: it writes requests to the binder under its descriptor. */
public class BinderBase implements IInterface {
    public IBinder remote;
    public String descriptor;
    /** The merged class's kind, as its subclass passes it. */
    public int kind;

    public BinderBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    protected BinderBase() {}

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A request parcel that starts with this interface's descriptor. */
    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends the request as the given call and returns the reply; a remote exception is rethrown here. */
    public Parcel transactSafely(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
