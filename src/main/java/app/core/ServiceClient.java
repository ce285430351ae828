package app.core;

import java.util.List;

/** ServiceClient: written from what its callers use. */
public class ServiceClient {
    public List searchItems(String a0, String a1, boolean a2, ServiceOptions a3) throws android.os.RemoteException { return null; }
    public Object queryItems(Object a0, String a1, String a2, boolean a3) throws android.os.RemoteException { return null; }
}
