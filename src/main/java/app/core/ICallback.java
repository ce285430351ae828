/*
 * Binder-style interface with a single completion callback, which may throw RemoteException across
 * processes.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {
    public abstract void onComplete() throws RemoteException;
}
