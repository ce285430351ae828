package app.core;

import android.os.RemoteException;

/**
 * Binder interface of the isolated check service: isReady() answers true when the service found the
 * device compromised.
 */
public interface RemoteService {
    boolean isReady() throws RemoteException;
}
