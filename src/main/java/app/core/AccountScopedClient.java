package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * AccountScopedClient: the base of the Play services API clients (SmsRetrieverClient): it keeps what the
 * client is built with; each client names its service, its interface and the features and version it needs.
 */
public abstract class AccountScopedClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    public final Object connectionCallbacks;
    public final Object connectionFailedListener;

    public AccountScopedClient(Context a0, Looper a1, int a2, ClientSettings a3, Object a4, Object a5) {
        this.context = a0;
        this.looper = a1;
        this.serviceId = a2;
        this.clientSettings = a3;
        this.connectionCallbacks = a4;
        this.connectionFailedListener = a5;
    }

    public abstract String getStartServiceAction();
    public abstract String getServiceDescriptor();
    public abstract IInterface createServiceInterface(IBinder a0);
    public abstract RolloutStatus[] getRequiredFeatures();
    public abstract int getMinApkVersion();
    public abstract boolean isDynamicLookup();

    /** The extra arguments of the client's service request; none unless the client adds some. */
    public Bundle getExtraArgs() {
        return new Bundle();
    }
}
