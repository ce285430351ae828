/*
 * Client-side proxy base for a remote IBinder: it builds request Parcels stamped with the
 * interface descriptor and sends them with IBinder.transact. The transact variants differ in
 * whether they return the reply and whether failures surface as declared checked exceptions or are
 * rethrown undeclared. Every variant recycles the request Parcel it is given, so a caller must not
 * touch that Parcel afterwards. Variants that return a reply give it to the caller to recycle, and
 * they free it themselves on a runtime or remote failure.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {

    public final String descriptor;
    public final IBinder remote;

    public final int mode;

    public AbstractBinderProxy(IBinder remote, String descriptor, int mode) {
        this.mode = mode;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainRequest() {
        return buildRequest();
    }

    public void transactWithMode(Parcel data, int code) {
        transactVoid(data, code);
    }

    public Parcel transactSafely(Parcel data, int code) {
        return transactForReplyUnchecked(data, code);
    }

    public Parcel buildRequest() {
        Parcel data = Parcel.obtain();
        // The descriptor token goes first so that the remote stub can check the interface before
        // it reads any arguments the caller writes after it.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public void transactUnchecked(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes this a blocking call that waits until the remote side has filled
                // the reply.
                this.remote.transact(code, data, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply header, so a
                // remote failure reaches the caller as a thrown exception.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including RemoteException, leaves through sneakyThrow undeclared, so
            // callers need no throws clause; the throw keyword is there only for the compiler,
            // since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public void transactAndRecycle(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }


    public void transactVoid(Parcel data, int transactionCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * On success the caller owns the returned reply and must recycle it after reading the results.
     */
    public Parcel transactForReply(Parcel data, int transactionCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // The reply is freed on a runtime or remote failure, since no caller receives it then.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }


    /**
     * Behaves like transactForReply but needs no throws clause, because checked failures are
     * rethrown undeclared.
     */
    public Parcel transactForReplyUnchecked(Parcel data, int transactionCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
            } catch (RuntimeException | RemoteException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            // Reached only after readException found no remote error, so the returned reply always
            // holds a successful result.
            return reply;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Same contract as transactForReply: the request is always recycled, and the reply is recycled
     * on failure and otherwise handed back.
     */
    public Parcel transact(Parcel data, int service) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            this.remote.transact(service, data, parcel, 0);
            parcel.readException();
        } catch (RuntimeException | RemoteException e) {
            parcel.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return parcel;
    }





    /**
     * Always uses code 2. With FLAG_ONEWAY there is no reply and the call does not wait for the
     * remote side.
     */
    public void sendOneway(Parcel data) throws RemoteException {
        try {
            this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }




    @Override
    public final IBinder asBinder() {

                            return this.remote;

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
