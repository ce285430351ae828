package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/** GmsClient: written from what its callers use. */
public abstract class GmsClient {
    protected GmsClient() {}
    public Object generation;
    public Object pendingRequests;
    public ConnectionResult connectionResult;
    public boolean hasStarted;
    public abstract <R> R getServiceDescriptor();
    public abstract void setState(int a0, Object a1);
    public Object connectionCallbacks;
    public ConnectionCallbacks connectedCallbacks;
    public abstract boolean isConnected();
    public Handler handler;
    public Object featureInfo;
    public abstract boolean isDynamicLookup();
    public ResponseParcel responseParcel;
    public int clientVersion;
    public abstract int getMinApkVersion();
    public abstract IInterface createServiceInterface(IBinder a0);
    public abstract String getStartServiceAction();
}
