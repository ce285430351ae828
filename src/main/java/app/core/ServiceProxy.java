package app.core;

import android.os.Parcel;

/** ServiceProxy: written from what its callers use. */
public class ServiceProxy {
    public String descriptor;
    public void transact(Parcel a0, int a1) {}
}
