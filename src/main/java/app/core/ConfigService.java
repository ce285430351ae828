/*
 * A binder interface that exposes an int version and a config wrapped as an IObjectWrapper, and
 * either call may throw RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ConfigService extends IInterface {
   int getVersion() throws RemoteException;

   IObjectWrapper getConfig() throws RemoteException;
}
