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

    public AccountScopedClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, Object connectionCallbacks, Object connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract String getStartServiceAction();
    public abstract String getServiceDescriptor();
    public abstract IInterface createServiceInterface(IBinder binder);
    public abstract RolloutStatus[] getRequiredFeatures();
    public abstract int getMinApkVersion();
    public abstract boolean isDynamicLookup();

    /** The extra arguments of the client's service request; none unless the client adds some. */
    public Bundle getExtraArgs() {
        return new Bundle();
    }
}
