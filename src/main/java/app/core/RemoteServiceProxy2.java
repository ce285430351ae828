package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of RemoteService over a binder in another process (the isolated service).
 */
public final class RemoteServiceProxy2 implements RemoteService {
    public static final int TRANSACTION_IS_READY = IBinder.FIRST_CALL_TRANSACTION;
    public IBinder remote;

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.decode(-273194064453313L));
            remote.transact(TRANSACTION_IS_READY, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
