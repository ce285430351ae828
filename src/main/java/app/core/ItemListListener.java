/*
 * Binder callback interface that receives a loaded list of items, and whose calls may fail with
 * RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemListListener extends IInterface {
    void onItemsLoaded(List items) throws RemoteException;
}
