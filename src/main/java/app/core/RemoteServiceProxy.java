package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements IInterface {

  public final IBinder remote;

  public RemoteServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Makes a synchronous call: data is always recycled, readException rethrows an error sent back
   * by the remote side, and on failure the reply is recycled too; on success the caller owns the
   * returned parcel.
   */
  public final Parcel transact(Parcel data, int method) throws RemoteException {
    Parcel result = Parcel.obtain();
    try {
      remote.transact(method, data, result, 0);
      result.readException();
    } catch (RemoteException | RuntimeException e) {
      result.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return result;
  }
}
