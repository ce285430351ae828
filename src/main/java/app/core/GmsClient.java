package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/** GmsClient: written from what its callers use. */
public class GmsClient {
    public GmsClient(Context a0, Looper a1, HandlerThreadHolder a2, CheckCodes a3, int a4, ConnectionCallbacks a5, ResultListener8 a6, String a7) {}
    protected GmsClient() {}
    public Object generation;
    public Object pendingRequests;
    public boolean isConnecting() { return false; }
    public ConnectionResult connectionResult;
    public boolean hasStarted;
    public <R> R getServiceDescriptor() { return null; }
    public void setState(int a0, Object a1) {}
    public Object connectionCallbacks;
    public ConnectionCallbacks connectedCallbacks;
    public void setStateIf(int a0, int a1, Object a2) {}
    public boolean isConnected() { return false; }
    public Handler handler;
    public Object featureInfo;
    public boolean isDynamicLookup() { return false; }
    public ResponseParcel responseParcel;
    public int clientVersion;
    public int getMinApkVersion() { return 0; }
    public IInterface createServiceInterface(IBinder a0) { return null; }
    public String getStartServiceAction() { return null; }
}
