package app.core;

import android.os.Bundle;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** AccountScopedClient: written from what its callers use. */
public class AccountScopedClient {
    public AccountScopedClient(Context a0, Looper a1, int a2, ClientSettings a3, Object a4, Object a5) {}
    protected AccountScopedClient() {}
    public String getStartServiceAction() { return null; }
    public String getServiceDescriptor() { return null; }
    public IInterface createServiceInterface(IBinder a0) { return null; }
    public RolloutStatus[] getRequiredFeatures() { return null; }
    public int getMinApkVersion() { return 0; }
    public boolean isDynamicLookup() { return false; }
}
